/*
 * Supplies the archived case to PurchaseBroadcastReceiver through two overrides: the status to
 * report is IssueStatus.ARCHIVED, and the test accepts only broadcasts that carry an archived
 * issue matching the shown model.
 */
package app.archive;

import android.os.Bundle;

import com.ralsavia.paperlitsp.presentation.view.fragment.IssueDetailsFragment;
import com.ralsavia.reader.model.IssueModel;
import com.ralsavia.reader.model.PPArchivedIssue;

import billing.PurchasedTransactions;

import app.config.AppConfiguration;

import app.issuestatus.IssueStatus;

public class ArchivedStatus extends PurchaseBroadcastReceiver {
    public ArchivedStatus(
            IssueDetailsFragment fragment,
            AppConfiguration ppState,
            PurchasedTransactions purchaseProvider) {
        super(fragment, ppState, purchaseProvider);
    }

    @Override
    public IssueStatus getNewStatus() {
        return IssueStatus.ARCHIVED;
    }

    @Override
    public boolean shouldUpdate(Bundle extras, IssueModel model) {

        PPArchivedIssue archivedIssue = extras.getParcelable("PPArchivedIssue.intent.key");
        // A broadcast without the parcelable, or with an archived issue for another model, gives
        // false.
        return (archivedIssue != null && model.isSameArchivedIssue(archivedIssue));
    }
}
