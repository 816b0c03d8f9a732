/*
 * Supplies the deleted-archive case to PurchaseBroadcastReceiver through two overrides: the status
 * to report is IssueStatus.NULL, and the test accepts a broadcast whose extras list the model's
 * issue among the deleted archived issues.
 */
package app.archive;

import android.os.Bundle;

import com.ralsavia.paperlitsp.presentation.view.fragment.IssueDetailsFragment;
import com.ralsavia.reader.model.IssueModel;
import com.ralsavia.reader.model.issue.PPIssue;

import java.util.ArrayList;

import billing.PurchasedTransactions;

import app.config.AppConfiguration;

import app.issuestatus.IssueStatus;

public class DeletedArchiveStatus extends PurchaseBroadcastReceiver {

    public DeletedArchiveStatus(
            IssueDetailsFragment fragment,
            AppConfiguration ppState,
            PurchasedTransactions purchaseProvider) {
        super(fragment, ppState, purchaseProvider);
    }

    @Override
    public IssueStatus getNewStatus() {
        return IssueStatus.NULL;
    }

    @Override
    public boolean shouldUpdate(Bundle extras, IssueModel model) {

        ArrayList<PPIssue> deletedIssues = extras.getParcelableArrayList("com.ralsavia.archive.ISSUE_ARCHIVED_DELETED_LIST");
        // An absent or empty list, or one that holds only nulls or other issues, gives false. The
        // first match returns true, so duplicates in the list change nothing.
        if (deletedIssues != null && deletedIssues.size() > 0) {
            for (PPIssue deletedIssue : deletedIssues) {
                if (deletedIssue != null && model.isSameIssue(deletedIssue)) {
                    return true;
                }
            }
        }

        return false;
    }
}
