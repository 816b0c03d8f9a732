package navigation;

import androidx.fragment.app.FragmentActivity;

import com.ralsavia.reader.model.IssueModel;

import app.reader.ui.PdfIssueController;

/** Reader navigation: opens an issue in the reader. */
public class ReaderSettings {

    public ReaderSettings() {
    }

    /**
     * Starts the reader (PPPdfReaderActivity) on the issue at the given page (0 = first). Without
     * an activity or an issue nothing is opened.
     */
    public void openIssue(FragmentActivity activity, IssueModel issue, int page) {
        openIssue(activity, issue, page, null);
    }

    /**
     * As {@link #openIssue(FragmentActivity, IssueModel, int)}, then tells the listener (if any)
     * that the issue was opened.
     */
    public void openIssue(FragmentActivity activity, IssueModel issue, int page, NavigationListener listener) {
        if (activity == null || issue == null) {
            return;
        }
        new PdfIssueController(activity, issue, this, listener).open(page);
    }
}
