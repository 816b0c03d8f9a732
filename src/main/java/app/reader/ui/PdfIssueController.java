/*
 * Starts the PDF reader activity for an issue at a given page, then tells the inherited navigator,
 * if any, that the issue opened.
 */
package app.reader.ui;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.ralsavia.reader.model.IssueModel;
import com.ralsavia.reader.pdf.PPPdfReaderActivity;

import navigation.NavigationListener;
import navigation.ReaderSettings;

/** Opens an issue in the PDF reader activity. */
public class PdfIssueController extends BaseIssueController {

    public PdfIssueController(FragmentActivity activity, IssueModel issue, ReaderSettings settings,
                              NavigationListener navigationListener) {
        super(activity, issue, settings, navigationListener);
    }

    @Override
    public void open(int page) {
        Intent intent = PPPdfReaderActivity.createIntent(activity, issue, page);
        activity.startActivity(intent);
        // The navigator may be null, and the report is then skipped; the activity has started
        // either way.
        if (navigator != null) {
            navigator.onIssueOpened(issue);
        }
    }
}
