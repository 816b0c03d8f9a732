package navigation;

import com.ralsavia.reader.model.IssueModel;

/** Told when the reader navigation has opened an issue. */
public interface NavigationListener {

    /** Called after the reader was started for the issue. */
    void onIssueOpened(IssueModel issue);
}
