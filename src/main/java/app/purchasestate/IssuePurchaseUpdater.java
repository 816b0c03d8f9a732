package app.purchasestate;

import com.ralsavia.paperlitcore.domain.PurchasedTransactionList;
import com.ralsavia.reader.model.IssueModel;

import app.config.AppConfiguration;
import app.issuestatus.IssueStatus;

/**
 * Sets an issue's purchase status from the purchased transactions.
 */
public class IssuePurchaseUpdater {

    private final PurchasedTransactionList transactions;

    /**
     * The configuration is accepted for the callers; the transactions alone decide the status.
     */
    public IssuePurchaseUpdater(AppConfiguration configuration, PurchasedTransactionList transactions) {
        this.transactions = transactions;
    }

    /**
     * PURCHASED when the transactions hold the issue id (or its code); an issue marked PURCHASED
     * that they no longer hold goes back to NULL; any other status is kept.
     */
    public void update(IssueModel issue) {
        if (transactions.contains(issue.getIssueId()) || transactions.contains(issue.getIssueCode())) {
            issue.setPurchaseStatus(IssueStatus.PURCHASED);
        } else if (issue.getPurchaseStatus() == IssueStatus.PURCHASED) {
            issue.setPurchaseStatus(IssueStatus.NULL);
        }
    }
}
