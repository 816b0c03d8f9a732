package app.publications;

import android.util.SparseArray;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsavia.android.operanews.R;
import com.ralsavia.reader.model.IssueModel;

import app.config.ViewController;
import app.items.IssueItem;
import app.layout.DefaultDisplayInfo;
import app.layout.DisplayInfo;
import navigation.NavigationListener;
import navigation.ReaderSettings;

/** The issue-list pages of the tabs, by position: their panels, row titles, items and layout managers. */
public class PublicationsPageFragment {

    private final SparseArray<View> pages = new SparseArray<>();
    private final SparseArray<String> titles = new SparseArray<>();

    /** Binds the panel (holding rv_archivepanel_issues) of the page at position. */
    public void bindView(int position, ViewController controller, View view, FragmentActivity activity) {
        pages.put(position, view);
    }

    /** Called by a row when it shows the issue with this title at index. */
    public void setItemTitle(int index, String title) {
        titles.put(index, title);
    }

    /** The title of the issue shown at index; empty when no row showed one. */
    public String getPageTitle(int index) {
        return titles.get(index, "");
    }

    /** The number of rows of the page's issue list; 0 before it is bound or has an adapter. */
    public int getItemCount(int position) {
        View page = pages.get(position);
        RecyclerView list = page == null ? null : page.findViewById(R.id.rv_archivepanel_issues);
        RecyclerView.Adapter<?> adapter = list == null ? null : list.getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** An item that opens the issue through the reader settings and tells the listener. */
    public IssueItem createIssueItem(int position, FragmentActivity activity, IssueModel issue, ReaderSettings settings, int type, NavigationListener navigationListener) {
        return new IssueItem(activity, issue, settings, navigationListener);
    }

    /** A new layout manager that suits the activity's display. */
    public RecyclerView.LayoutManager createLayoutManager(int position, FragmentActivity activity) {
        DisplayInfo displayInfo = new DefaultDisplayInfo(activity);
        displayInfo.prepare();
        return displayInfo.getLayoutManager();
    }
}
