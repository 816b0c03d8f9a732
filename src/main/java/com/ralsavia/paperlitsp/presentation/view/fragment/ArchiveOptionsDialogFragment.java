/*
 * Inflates the archive options layout and binds its views through the generated
 * ArchiveOptionsDialogFragment_ViewBinding, whose Unbinder is released in onDestroyView. The trash
 * icon and the delete text share one handler, so either of them dismisses the dialog and then runs
 * the delete listener. The back button, when bound, only dismisses.
 */
package com.ralsavia.paperlitsp.presentation.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.ralsavia.android.operanews.R;
import com.ralsavia.paperlitsp.presentation.view.component.CachedApiUrlImageView;
import com.ralsavia.reader.view.PPTextView;

import app.archive.BaseDialogFragment;
import butterknife.Unbinder;

/**
 * The archive's options: a delete option, which calls its listener and closes the dialog, and a
 * back button that only closes it.
 */
public class ArchiveOptionsDialogFragment extends BaseDialogFragment {

    /**
     * Filled by the view binding in onCreateView; they refer to the current view only between that
     * call and onDestroyView.
     */
    View background;
    ImageView backButton;
    CachedApiUrlImageView headerLogo;
    ImageView trashIcon;
    PPTextView deleteText;

    private Runnable onDeleteOptionListener;
    private Unbinder unbinder;

    public void setOnDeleteOptionListener(Runnable listener) {
        this.onDeleteOptionListener = listener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.archive_options_dialog, container, false);
        unbinder = new ArchiveOptionsDialogFragment_ViewBinding(this, view);
        View.OnClickListener delete = v -> {
            // Dismissing first means the dialog closes even when no listener was set.
            dismiss();
            if (onDeleteOptionListener != null) {
                onDeleteOptionListener.run();
            }
        };
        trashIcon.setOnClickListener(delete);
        deleteText.setOnClickListener(delete);
        // backButton is checked for null before use, unlike the trash icon and the delete text.
        if (backButton != null) {
            backButton.setOnClickListener(v -> dismiss());
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unbinding releases the bound views of the destroyed layout; setting the field to null
        // keeps a second onDestroyView from unbinding again.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }
}
