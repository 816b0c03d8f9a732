package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ralsavia.paperlitsp.presentation.view.fragment.ArchiveFragment;
import com.ralsavia.reader.model.PPArchivedIssue;

import downloads.NewIssueNotifier;

/**
 * Hands the archived issue of a "com.ralsavia.archive.NEW_ISSUE_DOWNLOADED" broadcast (extra
 * "PPArchivedIssue.intent.key") to the archive fragment while enabled. It starts disabled; the
 * fragment disables it while its list is being changed.
 */
public class ArchiveReceiver extends BroadcastReceiver {

    public static final String ACTION_NEW_ISSUE = "com.ralsavia.archive.NEW_ISSUE_DOWNLOADED";
    public static final String EXTRA_ISSUE = "PPArchivedIssue.intent.key";

    private final NewIssueNotifier.Listener<PPArchivedIssue> listener;
    private boolean enabled;

    public ArchiveReceiver(ArchiveFragment fragment) {
        this.listener = fragment;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!enabled || !ACTION_NEW_ISSUE.equals(intent.getAction())) {
            return;
        }
        PPArchivedIssue issue = intent.getParcelableExtra(EXTRA_ISSUE);
        if (issue != null) {
            listener.onIssueAdded(issue);
        }
    }
}
