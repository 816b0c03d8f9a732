package app.issuestatus;

import purchase.PurchaseStatus;

/**
 * Purchase status values: none known, kept in the archive, or bought.
 */
public enum IssueStatus implements PurchaseStatus {
    NULL,
    ARCHIVED,
    PURCHASED
}
