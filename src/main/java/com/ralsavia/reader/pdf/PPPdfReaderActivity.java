/*
 * Opens from an intent built by createIntent, which carries an IssueModel and a zero-based page
 * number. onCreate injects the reader's dependencies, then shows a title built from the issue's
 * display name, publication id, issue id and the page as a one-based number. When the intent has
 * no issue, it shows a no-issue text instead.
 */
package com.ralsavia.reader.pdf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.ralsavia.android.operanews.R;
import com.ralsavia.paperlitsp.SPApplication;
import com.ralsavia.reader.model.IssueModel;

import app.di.ReaderViewComponent;
import config.ReaderConfig;
import download.DownloadManager;
import javax.inject.Inject;
import reader.BaseReaderActivity;
import support.CacheManager;

/** The PDF reader: shows which issue was opened, at which page. */
public class PPPdfReaderActivity extends BaseReaderActivity {

    /**
     * Package-private keys: createIntent writes them and onCreate reads them.
     */
    static final String EXTRA_ISSUE = "PPPdfReaderActivity.issue";
    static final String EXTRA_PAGE = "PPPdfReaderActivity.page";

    @Inject
    public DownloadManager downloadManager;

    @Inject
    public CacheManager cacheManager;

    @Inject
    public ReaderConfig readerConfig;

    private IssueModel issue;

    /** The intent that opens the reader on the issue at the given page. */
    public static Intent createIntent(Context context, IssueModel issue, int page) {
        Intent intent = new Intent(context, PPPdfReaderActivity.class);
        intent.putExtra(EXTRA_ISSUE, issue);
        intent.putExtra(EXTRA_PAGE, page);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base fields and this class's own fields are all set by the reader component.
        ReaderViewComponent.builder()
                .appComponent(SPApplication.getInstance().getAppComponent())
                .build()
                .injectPdfActivity(this);

        // Injection runs right after super.onCreate, so the injected fields are already set when
        // the layout is inflated here.
        setContentView(R.layout.activity_pdf_reader);
        issue = getIntent().getParcelableExtra(EXTRA_ISSUE);
        // A missing page extra reads as 0, the first page.
        int page = getIntent().getIntExtra(EXTRA_PAGE, 0);

        TextView title = findViewById(R.id.reader_issue_title);
        // The title shows page + 1, so page 0 appears as 1.
        if (issue != null) {
            title.setText(getString(R.string.reader_issue_title, issue.getIssueName(),
                    issue.getPublicationId(), issue.getIssueId(), page + 1));
        } else {
            title.setText(R.string.reader_no_issue);
        }
    }
}
