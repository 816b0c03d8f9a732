/*
 * Builds an AlertDialog that shows the deleting message above an indeterminate ProgressBar.
 */
package dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.ralsavia.android.operanews.R;

/**
 * A progress dialog shown while archived issues are deleted; it cannot be cancelled.
 */
public class WaitDeletingDialogFragment extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Setting this on the fragment stops back presses and outside touches from dismissing the
        // dialog, so whoever showed it must dismiss it.
        setCancelable(false);
        return new AlertDialog.Builder(requireContext())
                .setMessage(R.string.sp_archive_deleting)
                .setView(new ProgressBar(requireContext()))
                .create();
    }
}
