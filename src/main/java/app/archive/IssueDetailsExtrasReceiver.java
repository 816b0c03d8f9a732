/*
 * Passes the extras of every received broadcast to the issue-details fragment unchanged; getExtras
 * gives null for an intent with no extras, and that null is passed on too.
 */
package app.archive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ralsavia.paperlitsp.presentation.view.fragment.IssueDetailsFragment;

public class IssueDetailsExtrasReceiver extends BroadcastReceiver {

    private final IssueDetailsFragment fragment;

    public IssueDetailsExtrasReceiver(IssueDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        Bundle extras = intent.getExtras();

        fragment.onIssueExtrasReceived(extras);
    }
}
