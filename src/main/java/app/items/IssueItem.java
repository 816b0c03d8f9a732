package app.items;

import androidx.fragment.app.FragmentActivity;

import com.ralsavia.reader.model.IssueModel;

import navigation.NavigationListener;
import navigation.ReaderSettings;

/**
 * An issue of a list, ready to be opened in the reader from the activity that shows the list.
 */
public class IssueItem {

    private final FragmentActivity activity;
    private final IssueModel issue;
    private final ReaderSettings settings;
    private final NavigationListener navigationListener;

    public IssueItem(FragmentActivity activity, IssueModel issue, ReaderSettings settings, NavigationListener navigationListener) {
        this.activity = activity;
        this.issue = issue;
        this.settings = settings;
        this.navigationListener = navigationListener;
    }

    public IssueModel getIssue() {
        return issue;
    }

    /**
     * Opens the issue at its first page through the reader's navigation, which then tells the
     * navigation listener.
     */
    public void open() {
        settings.openIssue(activity, issue, 0, navigationListener);
    }
}
