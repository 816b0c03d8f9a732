package app.home.adapters;

import com.ralsavia.paperlitsp.presentation.view.fragment.ArchiveFragment;
import com.ralsavia.paperlitsp.presentation.view.fragment.PublicationViewHolderFactory;

import java.util.List;

import selection.IssueItem;
import selection.IssueSelectionManager;

/**
 * The archive adapter of the grid and last-read row; its rows and selection work as in
 * ArchiveIssueAdapter.
 */
public class ArchiveGridAdapter extends ArchiveIssueAdapter {

    public ArchiveGridAdapter(ArchiveFragment fragment, List<IssueItem> issues, PublicationViewHolderFactory viewHolderFactory,
                              boolean selectionMode, IssueSelectionManager selectionManager) {
        super(fragment, issues, viewHolderFactory, selectionMode, selectionManager);
    }
}
