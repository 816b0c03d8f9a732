/*
 * Builds a two-button alert from the fragment's arguments; only the delete button reaches the
 * listener, and cancel just closes the dialog. The listener lives in a field, not in the
 * arguments, so the caller sets it after creating the fragment, and it is null on an instance the
 * framework recreates.
 */
package com.ralsavia.paperlitsp.presentation.view.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.ralsavia.android.operanews.R;

/**
 * Asks to confirm deleting archived issues, with the title and text of its arguments
 * ("ArchiveDeleteConfirmDialogFragment.title" and ".desc"); the delete button calls the listener.
 */
public class ArchiveDeleteConfirmDialogFragment extends DialogFragment {

    /**
     * Called when the deletion is confirmed.
     */
    public interface OnConfirmListener {

        void onConfirm(Context context);
    }

    private OnConfirmListener onConfirmListener;

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.onConfirmListener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Missing arguments give an empty bundle, so the title and message come out null instead
        // of failing.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        return new AlertDialog.Builder(requireContext())
                .setTitle(args.getString("ArchiveDeleteConfirmDialogFragment.title"))
                .setMessage(args.getString("ArchiveDeleteConfirmDialogFragment.desc"))
                .setPositiveButton(R.string.sp_delete, (dialog, which) -> {
                    if (onConfirmListener != null) {
                        // The listener receives the fragment's context as it is at click time.
                        onConfirmListener.onConfirm(requireContext());
                    }
                })
                .setNegativeButton(R.string.sp_cancel, null)
                .create();
    }
}
