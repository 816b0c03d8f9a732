/*
 * Dialog fragment base that can be closed from anywhere in the app by a local broadcast with the
 * DismissDialogCommand.dismiss action, and that sends the back key through dismissFromBack, which
 * subclasses can override. The receiver is registered in onCreate and unregistered in onDismiss,
 * and it also unregisters itself before dismissing when the broadcast arrives. onCreateDialog
 * builds a plain Dialog with the fragment's theme and asks its window for no title.
 */
package app.archive;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public abstract class DismissableDialogFragment extends DialogFragment {

    private BroadcastReceiver dismissReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Unregistered before dismiss, so the second unregister in onDismiss has nothing left
            // to remove.
            LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
            DismissableDialogFragment.this.dismiss();
        }
    };

    private void applyWindowFeatures(Dialog dialog) {
        Window w = dialog.getWindow();
        if (w != null) {
            // A window feature has to be requested before content is added, so this runs right
            // after the dialog is built.
            w.requestFeature(Window.FEATURE_NO_TITLE);
        }
    }

    /**
     * Subclasses override this to change what the back key does; by default it dismisses like any
     * other close.
     */
    protected void dismissFromBack() {
        dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LocalBroadcastManager.getInstance(getContext()).registerReceiver(dismissReceiver, new IntentFilter("DismissDialogCommand.dismiss"));
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), getTheme()) {

            @Override
            public void onBackPressed() {
                dismissFromBack();
            }

        };

        applyWindowFeatures(dialog);

        return dialog;
    }

    /**
     * Method called when the dialog is dismissed.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(dismissReceiver);
    }
}
