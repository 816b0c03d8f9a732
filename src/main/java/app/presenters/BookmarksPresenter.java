package app.presenters;

import com.ralsavia.reader.model.IssueModel;

import app.viewmodels.BookmarksViewModel;
import navigation.NavigationListener;

/** Presents the bookmarks tab: records in its view model the issues opened from the tab. */
public class BookmarksPresenter implements NavigationListener {

    private BookmarksViewModel viewModel;

    public void attach(BookmarksViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onIssueOpened(IssueModel issue) {
        if (viewModel != null) {
            viewModel.getOpenedIssue().setValue(issue);
        }
    }
}
