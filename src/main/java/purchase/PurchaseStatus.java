package purchase;

import app.issuestatus.IssueStatus;

/**
 * The purchase status of an issue; IssueStatus holds its values.
 */
public interface PurchaseStatus {

    PurchaseStatus NULL = IssueStatus.NULL;
}
