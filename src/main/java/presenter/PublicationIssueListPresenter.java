package presenter;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.ralsavia.reader.model.IssueModel;
import com.ralsavia.reader.util.UrlUtils;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.config.AppConfiguration;
import issuelist.IssueListLoadListener;
import logging.Logger;
import network.ApiClient;
import viewmodel.ArchiveViewModel;

/**
 * Loads a publication's issues from the configuration's issuesUrl, off the main thread, and hands
 * them to the attached listener on the main thread.
 */
public class PublicationIssueListPresenter {

    /** Placeholder of the publication id in the configuration's issuesUrl. */
    public static final String PUBLICATION_ID_PARAM = "{publicationId}";

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private final AppConfiguration configuration;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private IssueListLoadListener listener;
    private ArchiveViewModel viewModel;

    public PublicationIssueListPresenter(AppConfiguration configuration) {
        this.configuration = configuration;
    }

    /** Sets the listener of the next loads; the view model, when given, keeps the loaded issues. */
    public void attach(IssueListLoadListener listener, ArchiveViewModel viewModel) {
        this.listener = listener;
        this.viewModel = viewModel;
    }

    /**
     * Loads the issues of the publication. A null id loads nothing. The listener gets
     * onIssueListLoaded, or onIssuesEmpty when the publication has no issue, or onIssueError.
     */
    public void loadPublication(String publicationId) {
        IssueListLoadListener target = listener;
        ArchiveViewModel model = viewModel;
        if (target == null || publicationId == null) {
            return;
        }
        target.onLoadingStarted();
        List<IssueModel> kept = model != null ? model.getIssues(publicationId) : null;
        if (kept != null) {
            mainHandler.post(() -> deliver(target, kept));
            return;
        }
        EXECUTOR.execute(() -> {
            try {
                List<IssueModel> issues = fetchIssues(publicationId);
                if (model != null) {
                    model.setIssues(publicationId, issues);
                }
                mainHandler.post(() -> deliver(target, issues));
            } catch (Exception e) {
                Logger.error("PublicationIssueListPresenter - issues of " + publicationId + " not loaded: " + e);
                mainHandler.post(() -> {
                    target.onLoadingFinished();
                    target.onIssueError(e.getMessage());
                });
            }
        });
    }

    private static void deliver(IssueListLoadListener target, List<IssueModel> issues) {
        target.onLoadingFinished();
        if (issues.isEmpty()) {
            target.onIssuesEmpty();
        } else {
            target.onIssueListLoaded(issues);
        }
    }

    /** The answer is a JSON array of issues. */
    private List<IssueModel> fetchIssues(String publicationId) throws Exception {
        String template = configuration.getIssuesUrl()
                .replace(PUBLICATION_ID_PARAM, Uri.encode(publicationId));
        JSONArray array = new JSONArray(ApiClient.get(UrlUtils.resolve(template)));
        List<IssueModel> issues = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            issues.add(IssueModel.fromJson(array.getJSONObject(i)));
        }
        return issues;
    }
}
