/*
 * Base for reader views that keeps the activity, issue model, reader settings and navigation
 * listener given at construction for subclasses, and tells whether the app runs on a phone.
 */
package app.reader.ui;

import androidx.fragment.app.FragmentActivity;

import com.ralsavia.android.operanews.R;
import com.ralsavia.reader.model.IssueModel;

import view.ReaderView;
import navigation.NavigationListener;
import navigation.ReaderSettings;

/**
 * Provides basic functionality for {@link ReaderView} implementations.
 */

public abstract class BaseIssueController implements ReaderView {

    protected FragmentActivity activity;
    protected IssueModel issue;
    protected ReaderSettings settings;
    protected NavigationListener navigator;

    /**
     * Stores the arguments as given, with no null checks; isPhone needs a non-null activity.
     */
    public BaseIssueController(FragmentActivity activity, IssueModel issue, ReaderSettings settings,
                               NavigationListener navigationListener) {
        this.activity = activity;
        this.issue = issue;
        this.settings = settings;
        this.navigator = navigationListener;
    }

    /**
     * @return if application is running on a phone device.
     */
    protected boolean isPhone() {
        // Read from the activity's resources on each call rather than cached.
        return activity.getResources().getBoolean(R.bool.is_phone);
    }

}
