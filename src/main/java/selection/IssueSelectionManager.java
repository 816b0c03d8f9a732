package selection;

import com.ralsavia.paperlitsp.presentation.view.fragment.ArchiveFragment;
import com.ralsavia.reader.model.PPArchivedIssue;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import app.home.adapters.ArchiveIssueAdapter;
import app.selection.SelectableIssue;

/**
 * Keeps the selection of an archive fragment's issues. The selected flag lives on the items, which
 * the fragment's adapters share, and every started adapter of the same fragment is redrawn on a
 * change, so the last-read row and the grid always show one selection.
 */
public class IssueSelectionManager {

    private static final Map<ArchiveFragment, List<WeakReference<ArchiveIssueAdapter>>> ADAPTERS = new WeakHashMap<>();

    private final ArchiveFragment fragment;

    public IssueSelectionManager(ArchiveFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Unselects the issues of every started adapter of the fragment.
     */
    public void reset() {
        for (ArchiveIssueAdapter adapter : adapters()) {
            adapter.unselectAll();
        }
        refresh();
    }

    public void updateSelectableIssue(SelectableIssue<PPArchivedIssue> issue, boolean selected) {
        issue.setSelected(selected);
        refresh();
    }

    /**
     * Redraws every started adapter of the fragment.
     */
    public void refresh() {
        for (ArchiveIssueAdapter adapter : adapters()) {
            adapter.notifyDataSetChanged();
        }
    }

    public void start(ArchiveIssueAdapter adapter) {
        stop(adapter);
        List<WeakReference<ArchiveIssueAdapter>> list = ADAPTERS.get(fragment);
        if (list == null) {
            list = new ArrayList<>();
            ADAPTERS.put(fragment, list);
        }
        list.add(new WeakReference<>(adapter));
    }

    public void stop(ArchiveIssueAdapter adapter) {
        List<WeakReference<ArchiveIssueAdapter>> list = ADAPTERS.get(fragment);
        if (list != null) {
            for (Iterator<WeakReference<ArchiveIssueAdapter>> it = list.iterator(); it.hasNext(); ) {
                ArchiveIssueAdapter held = it.next().get();
                if (held == null || held == adapter) {
                    it.remove();
                }
            }
        }
    }

    private List<ArchiveIssueAdapter> adapters() {
        List<ArchiveIssueAdapter> result = new ArrayList<>();
        List<WeakReference<ArchiveIssueAdapter>> list = ADAPTERS.get(fragment);
        if (list != null) {
            for (WeakReference<ArchiveIssueAdapter> ref : list) {
                ArchiveIssueAdapter adapter = ref.get();
                if (adapter != null) {
                    result.add(adapter);
                }
            }
        }
        return result;
    }
}
