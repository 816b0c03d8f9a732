/*
 * Builds what a recycler list of archived issues needs for one page, identified by position: view
 * holders, the item count, issue items and layout managers. Most work is handed to the fragment,
 * always with the stored position, so every call answers for the same page. buildIssueItem turns a
 * search request's URI into an IssueModel before the fragment wraps it, while getDisplayInfo and
 * createLoader together supply a layout manager each time the display is prepared.
 */
package app.archive;

import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsavia.paperlitsp.presentation.view.adapter.IssueViewHolder;
import com.ralsavia.reader.model.IssueModel;

import app.config.IssueListConfig;

import app.items.IssueItem;

import app.layout.DisplayInfo;
import app.layout.LayoutManagerProvider;

import app.provider.LayoutProvider;

import app.publications.PublicationsPageFragment;

import app.search.SearchRequest;

import java.util.List;

import app.issue.IssueState;

import app.binding.ViewBinder;

import navigation.NavigationListener;

import navigation.ReaderSettings;

public class IssueViewHolderFactory {

    private final IssueListConfig issueListConfig;
    private final PublicationsPageFragment fragment;
    private final int position;
    private final FragmentActivity activity;
    private final ReaderSettings settings;
    private final LayoutProvider layoutProvider;
    private final ViewBinder viewBinder;
    private final NavigationListener navigationListener;

    IssueViewHolderFactory(IssueListConfig issueListConfig, LayoutProvider layoutProvider, int position, ViewBinder viewBinder, PublicationsPageFragment fragment, FragmentActivity activity, ReaderSettings settings, NavigationListener navigationListener) {
        this.issueListConfig = issueListConfig;
        this.layoutProvider = layoutProvider;
        this.viewBinder = viewBinder;
        this.fragment = fragment;
        this.position = position;
        this.activity = activity;
        this.settings = settings;
        this.navigationListener = navigationListener;
    }

    public RecyclerView.ViewHolder createViewHolder(View view) {
        // Each holder gets whatever layoutProvider.provide() returns at the moment of the call,
        // along with this factory's page position.
        return new IssueViewHolder(layoutProvider.provide(), issueListConfig, position, view, viewBinder, fragment);
    }

    public int getItemCount() {
        return fragment.getItemCount(position);
    }

    public IssueItem buildIssueItem(RecyclerView.ViewHolder holder, SearchRequest archivedIssue) {

        // the request URI's path segments describe the issue; the fourth one is optional
        List<String> params = Uri.parse(archivedIssue.getUri()).getPathSegments();
        String publicationId = params.get(0);
        String issueId = params.get(1);
        int type = Integer.parseInt(params.get(2));
        String cid = params.size() == 3 ? "none" : params.get(3);

        boolean unlocked = archivedIssue.isUnlocked();

        IssueModel issue = new IssueModel(publicationId, issueId);
        issue.setCid(cid);
        issue.setUnlocked(unlocked);
        // Every built issue starts as DOWNLOADABLE, whatever its unlocked flag.
        issue.setState(IssueState.DOWNLOADABLE);

        return fragment.createIssueItem(position, activity, issue, settings, type, navigationListener);
    }

    /**
     * The display of this page: each prepare takes a new layout manager from the fragment.
     */
    public DisplayInfo getDisplayInfo() {
        // One loader serves the returned display for its whole life, and each prepare asks it for
        // a manager again.
        LayoutManagerProvider loader = createLoader();
        return new DisplayInfo() {
            // Null until prepare has run, so getLayoutManager before the first prepare returns
            // null.
            private RecyclerView.LayoutManager layoutManager;

            @Override
            public void prepare() {
                layoutManager = loader.getLayoutManager();
            }

            @Override
            public RecyclerView.LayoutManager getLayoutManager() {
                return layoutManager;
            }
        };
    }

    public LayoutManagerProvider createLoader() {
        return new LayoutManagerProvider() {
            @Override
            public RecyclerView.LayoutManager getLayoutManager() {
                // Nothing is cached: every call builds another manager through the fragment.
                return fragment.createLayoutManager(position, activity);
            }

            @Override
            public void release() {

            }
        };
    }

}
