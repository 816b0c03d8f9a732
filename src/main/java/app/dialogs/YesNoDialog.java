/*
 * Builds a two-button question from the "title" and "msg" arguments and reports one answer to an
 * optional ConfirmationDialog listener. The yes button confirms. The no button and the back key
 * share one cancel path. Every path tells the listener first and then closes the dialog.
 */
package app.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ralsavia.android.operanews.R;

import app.archive.BaseDialogFragment;

/**
 * Asks a yes/no question: the arguments "title" and "msg" give the text; yes confirms, no and the
 * back key cancel, and each answer closes the dialog.
 */
public class YesNoDialog extends BaseDialogFragment implements ConfirmationDialog {

    /**
     * Null until setListener is called; each answer checks for null, so the dialog still closes
     * when no one listens.
     */
    private Listener listener;

    @Override
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_yes_no, container, false);
        Bundle arguments = getArguments();
        // Without arguments the two text views keep whatever text the layout gives them.
        if (arguments != null) {
            ((TextView) view.findViewById(R.id.dialog_yes_no_title)).setText(arguments.getString("title"));
            ((TextView) view.findViewById(R.id.dialog_yes_no_msg)).setText(arguments.getString("msg"));
        }
        view.findViewById(R.id.dialog_yes_no_yes).setOnClickListener(v -> {
            // The listener runs before dismiss, so it hears the answer while the dialog is still
            // showing.
            if (listener != null) {
                listener.onConfirm();
            }
            dismiss();
        });
        view.findViewById(R.id.dialog_yes_no_no).setOnClickListener(v -> cancel());
        return view;
    }

    /**
     * Sends the back key down the same path as the no button, so the listener gets onCancel rather
     * than nothing.
     */
    @Override
    protected void dismissFromBack() {
        cancel();
    }

    private void cancel() {
        if (listener != null) {
            listener.onCancel();
        }
        dismiss();
    }
}
