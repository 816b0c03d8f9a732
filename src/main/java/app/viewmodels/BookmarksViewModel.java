package app.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ralsavia.reader.model.IssueModel;

/** The state of the bookmarks tab that outlives its views: the issue last opened from it. */
public class BookmarksViewModel extends ViewModel {

    private final MutableLiveData<IssueModel> openedIssue = new MutableLiveData<>();

    public MutableLiveData<IssueModel> getOpenedIssue() {
        return openedIssue;
    }
}
