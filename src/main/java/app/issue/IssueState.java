package app.issue;

/**
 * Download state of an issue in a list.
 */
public enum IssueState {
    DOWNLOADABLE,
    DOWNLOADED
}
