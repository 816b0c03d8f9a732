package issuelist;

import com.ralsavia.reader.model.IssueModel;

import java.util.List;

/**
 * Receives the steps and the result of loading a publication's issues.
 */
public interface IssueListLoadListener {

    void onLoadingStarted();

    void onLoadingFinished();

    /** The publication's issue list, as loaded. */
    void onIssueListLoaded(List<IssueModel> issues);

    /** Issues loaded in addition to the list. */
    void onIssuesLoaded(List<IssueModel> issues);

    /** The publication has no issue. */
    void onIssuesEmpty();

    void onIssueError(String message);

    void onIssueRetry();
}
