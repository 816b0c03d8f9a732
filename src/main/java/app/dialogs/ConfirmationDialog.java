package app.dialogs;

/**
 * A dialog that asks the user to confirm an action and reports the answer to its listener.
 */
public interface ConfirmationDialog {

    /** Told of the answer. */
    interface Listener {

        void onConfirm();

        void onCancel();
    }

    void setListener(Listener listener);
}
