package app.home.adapters

import selection.IssueItem
import app.selection.SelectableIssue
import selection.IssueSelectionManager
import com.ralsavia.paperlitsp.presentation.view.fragment.ArchiveFragment
import com.ralsavia.paperlitsp.presentation.view.fragment.PublicationViewHolderFactory
import com.ralsavia.reader.model.PPArchivedIssue

/**
 * Groups the archive list and grid adapters, which share one selection manager.
 *
 * @property archiveFragment The Archive Fragment.
 * @property issues The list of issues.
 * @property viewHolderFactory Used to generate ViewHolder's in RecyclerView
 * @property selectionMode The archive selection mode.
 */
class ArchiveAdapterGroup(
    archiveFragment: ArchiveFragment,
    issues: List<IssueItem>,
    viewHolderFactory: PublicationViewHolderFactory,
    selectionMode: Boolean
) {
    /**
     * One selection manager is handed to both adapters, so a selection made in the list view is
     * also seen by the grid view, and the reverse.
     */
    private val selectionManager = IssueSelectionManager(archiveFragment)

    /**
     * Both adapters start from the same issues and selection mode. Every mutator below applies to
     * both adapters so they stay in step.
     */
    private val issueAdapter = ArchiveIssueAdapter(
        archiveFragment,
        issues,
        viewHolderFactory,
        selectionMode,
        selectionManager
    )
    private val gridAdapter = ArchiveGridAdapter(
        archiveFragment,
        issues,
        viewHolderFactory,
        selectionMode,
        selectionManager
    )

    /**
     * Start both adapters.
     */
    fun startAll() {
        issueAdapter.start()
        gridAdapter.start()
    }

    /**
     * Stop both adapters.
     */
    fun stopAll() {
        issueAdapter.stop()
        gridAdapter.stop()
    }

    /**
     * Gets the issue adapter.
     *
     * @return The issue adapter.
     */
    fun getIssueAdapter() = issueAdapter

    /**
     * Gets the grid adapter.
     *
     * @return The grid adapter.
     */
    fun getGridAdapter() = gridAdapter

    /**
     * Gets the selected issues.
     *
     * @return The selected issues.
     */
    fun getSelectedIssues() = issueAdapter.getSelectedIssues()

    /**
     * Gets the number of selected issues.
     *
     * @return The number of selected issues.
     */
    fun getSelectedIssueCount() = issueAdapter.getSelectedIssueCount()

    /**
     * Refresh both adapters.
     */
    fun refreshAll() {
        issueAdapter.notifyDataSetChanged()
        gridAdapter.notifyDataSetChanged()
    }

    /**
     * Clears both adapters.
     */
    fun clearAll() {
        issueAdapter.clear()
        gridAdapter.clear()
    }

    /**
     * Adds a new issue to the archive list.
     *
     * @param newIssue The issue to add.
     */
    fun addIssue(newIssue: IssueItem) {
        // Any selection made before the add is dropped, before either adapter changes.
        selectionManager.reset()
        issueAdapter.addIssue(newIssue)
        gridAdapter.addIssue(newIssue)
    }

    /**
     * Selects or unselects every issue of both adapters.
     *
     * @param selected Whether every issue is selected.
     */
    fun setAllSelected(selected: Boolean) {
        issueAdapter.setAllSelected(selected)
        gridAdapter.setAllSelected(selected)
    }

    /**
     * Sets the list of issues.
     *
     * @param issues The list of issues.
     */
    fun setIssues(issues: List<IssueItem>) {
        // Both adapters get the same list, so list and grid always show the same issues.
        issueAdapter.setIssues(issues)
        gridAdapter.setIssues(issues)
    }

    /**
     * Passes an updated selectable issue to the shared selection manager.
     *
     * @param updatedSelectableIssue The issue to update.
     * @param isSelected Whether the issue is selected or not.
     */
    fun updateSelectableIssue(
        updatedSelectableIssue: SelectableIssue<PPArchivedIssue>,
        isSelected: Boolean
    ) {
        // Only the shared manager is updated here. Neither adapter is called.
        selectionManager.updateSelectableIssue(
            updatedSelectableIssue,
            isSelected
        )
    }
}
