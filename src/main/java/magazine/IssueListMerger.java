package magazine;

import com.ralsavia.paperlitcore.domain.PurchasedTransactionList;
import com.ralsavia.reader.model.IssueModel;

import java.util.ArrayList;
import java.util.List;

import app.config.AppConfiguration;
import app.issuestatus.IssueStatus;
import purchase.PurchaseStatus;

/**
 * Merges the purchases and the device's archive into a publication's issue list.
 */
public class IssueListMerger {

    private final AppConfiguration configuration;
    private final PurchasedTransactionList transactions;

    public IssueListMerger(AppConfiguration configuration, PurchasedTransactionList transactions) {
        this.configuration = configuration;
        this.transactions = transactions;
    }

    /**
     * Marks the purchased issues, then merges each archived issue into the matching issue
     * (ARCHIVED) or, when none matches, adds it at the end. Changes issues in place.
     */
    public void merge(List<IssueModel> issues, ArrayList<IssueModel> archive) {
        for (IssueModel issue : issues) {
            if (isNewPurchase(issue)) {
                issue.setPurchaseStatus(IssueStatus.PURCHASED);
            }
        }
        if (archive == null) {
            return;
        }
        for (IssueModel archived : archive) {
            archived.setPurchaseStatus(IssueStatus.ARCHIVED);
            mergeInto(issues, archived);
        }
    }

    /**
     * Copies, marked PURCHASED, of the issues whose ids the transactions hold and that are neither
     * purchased nor archived yet. Empty when the server processes the purchases (billing ready).
     */
    public List<IssueModel> findPurchased(List<IssueModel> issues) {
        List<IssueModel> purchased = new ArrayList<>();
        for (IssueModel issue : issues) {
            if (isNewPurchase(issue)) {
                IssueModel copy = new IssueModel(issue.getPublicationId(), issue.getIssueId());
                copy.setPurchaseStatus(IssueStatus.PURCHASED);
                purchased.add(copy);
            }
        }
        return purchased;
    }

    private boolean isNewPurchase(IssueModel issue) {
        if (transactions == null || configuration.isBillingReady()) {
            return false;
        }
        PurchaseStatus status = issue.getPurchaseStatus();
        boolean unset = status == null || status == PurchaseStatus.NULL;
        return unset && transactions.contains(issue.getIssueId());
    }

    private static void mergeInto(List<IssueModel> issues, IssueModel archived) {
        for (IssueModel issue : issues) {
            if (issue.matches(archived.getPublicationId(), archived.getIssueId())) {
                issue.mergeWith(archived);
                return;
            }
        }
        issues.add(archived);
    }
}
