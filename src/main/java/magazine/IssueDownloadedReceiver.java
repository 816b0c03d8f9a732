package magazine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ralsavia.reader.model.IssueModel;
import com.ralsavia.reader.model.PPArchivedIssue;

import java.util.Collections;
import java.util.List;

import app.archive.MagazineFlowFragment;
import app.config.AppConfiguration;
import app.issuestatus.IssueStatus;
import billing.PurchasedTransactions;

/**
 * On "com.ralsavia.archive.NEW_ISSUE_DOWNLOADED", hands the downloaded issue (extra
 * "PPArchivedIssue.intent.key"), marked ARCHIVED, to the fragment when it shows that issue.
 */
public class IssueDownloadedReceiver extends BroadcastReceiver {

    /** Receives the issues that were downloaded. */
    public interface Listener {
        void onIssuesDownloaded(List<IssueModel> downloadedIssues);
    }

    private final MagazineFlowFragment fragment;

    /**
     * A download changes only the archive state, so the configuration and the transactions are
     * not read.
     */
    public IssueDownloadedReceiver(MagazineFlowFragment fragment, AppConfiguration configuration,
            PurchasedTransactions purchasedTransactions) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        PPArchivedIssue archivedIssue = intent.getParcelableExtra("PPArchivedIssue.intent.key");
        if (archivedIssue == null) {
            return;
        }
        IssueModel downloaded = new IssueModel(archivedIssue);
        downloaded.setPurchaseStatus(IssueStatus.ARCHIVED);
        if (fragment.findIssue(downloaded.getPublicationId(), downloaded.getIssueId()) != null) {
            fragment.onIssuesDownloaded(Collections.singletonList(downloaded));
        }
    }
}
