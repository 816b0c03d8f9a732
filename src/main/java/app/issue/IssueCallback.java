package app.issue;

/**
 * Callback slot of ArchivedIssueLoaderTask.
 */
public interface IssueCallback {
}
