/*
 * Shows the archived issues of one or more publications in a horizontal strip and a vertical grid,
 * and lets the user select and delete them. Issues arrive in three ways: asynchronously from the
 * archive manager through onIssuesLoaded, from new downloads through onIssueAdded, and as
 * single-issue delete requests over a local broadcast next to the selection bar. Most changes end
 * in updateView, which switches between the issue layout and the empty message. The shared
 * issueItems list is null or empty when nothing is shown, the grid holds only items whose
 * publication is in filteredPublications, and selection counts come from lastReadGroup. The
 * download receiver is disabled while a deletion runs and enabled again by updateView or
 * onIssuesLoaded.
 */
package com.ralsavia.paperlitsp.presentation.view.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.home.adapters.ArchiveAdapterGroup;
import app.home.adapters.PublicationChipAdapter;
import callbacks.CallbackResult;
import dialogs.WaitDeletingDialogFragment;
import downloads.NewIssueNotifier;
import receivers.ArchiveReceiver;
import selection.IssueItem;
import selection.SelectableItem;
import selection.SelectionListener;
import storage.ArchiveLoadListener;
import storage.ArchiveManager;
import storage.LocalArchiveManager;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.ralsavia.android.operanews.R;
import com.ralsavia.paperlitcore.domain.Publication;
import com.ralsavia.paperlitsp.presentation.view.PPColoredCheckBox;
import com.ralsavia.reader.model.IssueModel;
import com.ralsavia.reader.model.PPArchivedIssue;
import com.ralsavia.reader.view.PPButton;
import com.ralsavia.reader.view.PPTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Acts as its own selection, load and new-issue listener, so the adapter groups, the archive
 * manager and the archive receiver all call back into this instance.
 */
public class ArchiveFragment extends Fragment implements SelectionListener, ArchiveLoadListener<ArrayList<PPArchivedIssue>>, NewIssueNotifier.Listener<PPArchivedIssue> {

    /**
     * True until setupPublicationChips runs once; while true, updateEmptyMarginAndVisibility hides
     * the chip row and uses the smaller top margin.
     */
    private boolean firstLoad = true;
    /**
     * Read by the adapter groups through isSelectionMode; flipped by toggleSelectionMode and set
     * directly by enterSelectionMode and exitSelectionMode.
     */
    private boolean selectionMode = false;

    /**
     * Built over the full issueItems list; selection counts, select-all state and the issues to
     * delete are all read from this group.
     */
    private ArchiveAdapterGroup lastReadGroup;
    /**
     * Built over the filtered list from getGridIssues, so it can hold fewer items than
     * lastReadGroup.
     */
    private ArchiveAdapterGroup gridGroup;

    /**
     * Registered in onCreate; a missing extra defaults to false, so an intent without it
     * deactivates the archive.
     */
    private BroadcastReceiver activateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean activate = intent.getBooleanExtra("ArchiveFragment.activate", false);
            onActivateChanged(activate);
        }
    };
    /**
     * Registered in onCreate for single-issue deletion, separate from the selection-bar path.
     */
    private BroadcastReceiver deleteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A null model, one with no matching item, or one sent while no issues are loaded is
            // ignored by deleteSingleIssue.
            IssueModel issueModel = intent.getParcelableExtra("paperlitsp.issuemodel");
            deleteSingleIssue(issueModel);
        }
    };

    /**
     * The list of issues that will be presented in the panel
     */
    private List<IssueItem> issueItems;

    /**
     * The receiver for new downloads, also used to lock/unlock the archive.
     */
    private ArchiveReceiver archiveReceiver;

    /**
     * Model data access
     */
    private static ArchiveManager archiveManager;

    /**
     * Set through setViewHolderFactory and handed to each new ArchiveAdapterGroup, so groups use
     * the value it holds when they are built.
     */
    private PublicationViewHolderFactory viewHolderFactory;

    // for the fragment to propagate changes in the list of issues
    private IssuesListener issuesListener;

    // publications to be displayed
    private ArrayList<Publication> publications;

    /**
     * Built once in restoreState from all publications and passed to loadIssues; filter changes
     * alter filteredPublications, not this list.
     */
    private ArrayList<String> publicationIds;

    /**
     * True when at most one publication was given; the grid then shows every issue and the filter
     * controls are hidden.
     */
    private boolean singlePublication;

    private ConstraintLayout publicationFilterGroup;

    /**
     * Built lazily by setupPublicationChips only when more than one publication is given, so it
     * stays null before the first list is shown.
     */
    private PublicationChipAdapter publicationChipAdapter;

    private RecyclerView selectedPublicationsRecycler;

    /**
     * The progress bar.
     */
    private ProgressBar progressBar;
    /**
     * The layout used when the list of issues is not empty.
     */
    private CoordinatorLayout issuesLayout;
    /**
     * The message shown when the list of issues is empty.
     */
    private LinearLayout emptyMessage;
    /**
     * the layout used to show selection / delete options.
     */
    private ConstraintLayout selectionBar;
    /**
     * the layout used when choose confirm / cancel in a delete operation.
     */
    private LinearLayout confirmButtons;
    private PPColoredCheckBox selectAllCheckBox;
    private PPTextView selectedCountText;
    private Button cancelButton;
    private PPButton deleteButton;
    /**
     * The recycler view used to show issues.
     */
    private RecyclerView issuesRecycler;
    /**
     * Shows the lastReadGroup grid adapter in a one-row horizontal strip.
     */
    private RecyclerView lastReadRecycler;

    /**
     * Hidden along with the separator when only one publication is shown.
     */
    private View appBar;
    private View separator;

    /**
     * Publications whose issues the grid shows: a copy of all publications after restoreState,
     * shrunk by chip removal and replaced by the filter dialog result.
     */
    private ArrayList<Publication> filteredPublications = new ArrayList<>();
    private LinearLayout archivePanel;

    // <editor-fold defaultstate="collapsed" desc="Fragment API">

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.native_archive, container, false);

        // get the view components
        this.progressBar = view.findViewById(R.id.pb_archivepanel_progressbar);
        this.emptyMessage = view.findViewById(R.id.empty_archive_message);
        this.issuesLayout = view.findViewById(R.id.cl_archivepanel_downloadedissues);
        this.issuesRecycler = view.findViewById(R.id.rv_archivepanel_issues);
        this.lastReadRecycler = view.findViewById(R.id.rv_last_read_issues);
        this.selectionBar = view.findViewById(R.id.ll_archive_selection_bar);
        this.selectAllCheckBox = view.findViewById(R.id.btn_archivepanel_select_all);
        this.selectedCountText = view.findViewById(R.id.tv_archive_selected_count);
        this.confirmButtons = view.findViewById(R.id.archive_confirm_buttons);
        this.cancelButton = view.findViewById(R.id.btn_archive_delete_cancel);
        this.deleteButton = view.findViewById(R.id.btn_archive_delete_selection);
        this.appBar = view.findViewById(R.id.appbar);
        this.separator = view.findViewById(R.id.separator2);
        this.publicationFilterGroup = view.findViewById(R.id.filterByPublicationGroup);
        this.selectedPublicationsRecycler = view.findViewById(R.id.selectedPublicationsChipGroup);
        this.archivePanel = view.findViewById(R.id.archivePanelLayout);

        // Layout managers are set before updateView below can attach adapters.
        this.setupLayoutManagers();
        this.setupListeners();

        // populate the view
        if (this.issueItems != null) {
            // When only the view was recreated, issueItems still holds the loaded list, so the new
            // views are filled at once; otherwise they wait for onIssuesLoaded.
            this.updateView();
        }

        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // On first creation the arguments from newInstance hold the publication list; after
        // recreation the saved state holds it under the same key.
        super.onCreate(savedInstanceState);
        // restore the saved state, if any
        this.restoreState(savedInstanceState == null ? getArguments() : savedInstanceState);
        // start the manager to read the archived issues
        Context activeContext = getActivity();
        if (activeContext != null) {
            // The manager goes into a static field, so each creation with an activity replaces the
            // one shared by all instances.
            archiveManager = new LocalArchiveManager(getContext());
            // These two receivers are removed in onDestroy, not onDestroyView, so they keep
            // receiving while the view is gone.
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(activateReceiver, new IntentFilter("ArchiveFragment.activateAction"));
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(deleteReceiver, new IntentFilter("ArchiveFragment.deleteSingleIssue"));
        }
        // create the receiver for new downloads
        this.archiveReceiver = new ArchiveReceiver(this);
    }

    @Override
    public void onDestroyView() {
        // unregister the download receiver; those of onCreate stay until onDestroy
        Context activeContext = getActivity();
        if (activeContext != null) {
            // Paired with the registration made in onActivateChanged when the archive is
            // activated.
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(this.archiveReceiver);
        }
        // Both groups get stopAll but are kept; setupIssueAdapters and setupGridAdapter build new
        // ones because the next view's recyclers have no adapter.
        if (lastReadGroup != null) {
            lastReadGroup.stopAll();
        }
        if (gridGroup != null) {
            gridGroup.stopAll();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // unregister the receivers of onCreate
        Context activeContext = getActivity();
        if (activeContext != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(this.deleteReceiver);
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(this.activateReceiver);
        }
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only the publications are saved; restoreState rebuilds ids and resets the filter to all
        // publications, and issues are loaded again.
        super.onSaveInstanceState(outState);
        // store the publication list
        outState.putParcelableArrayList("ArchiveFragment.publicationList", this.publications);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // updateView refreshes existing adapters in place and recomputes the empty state for the
        // new configuration.
        super.onConfigurationChanged(newConfig);
        // redo the UI layout taking into account the new configuration
        this.updateView();
    }

    // </editor-fold>

    public static ArchiveFragment newInstance(List<Publication> publications) {
        ArchiveFragment fragment = new ArchiveFragment();
        Bundle args = new Bundle();
        // The list is copied into a new ArrayList because the bundle needs that type; restoreState
        // reads it back under the same key.
        args.putParcelableArrayList("ArchiveFragment.publicationList", new ArrayList<>(publications));
        fragment.setArguments(args);
        return fragment;
    }

    private void showPublicationsDialog() {
        FragmentManager fm = requireActivity().getSupportFragmentManager();
        // The boolean is true on devices whose resources do not flag a phone; the dialog reports
        // its result to onPublicationsFiltered.
        ArchivePublicationsDialogFragment dialog = new ArchivePublicationsDialogFragment(!getResources().getBoolean(R.bool.is_phone), this::onPublicationsFiltered);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("publications", publications);
        bundle.putParcelableArrayList("filteredPublications", filteredPublications);
        dialog.setArguments(bundle);
        dialog.show(fm, "ArchivePublicationsDialogFragment.Fragment");
    }

    private void showIssueList() {
        // The listener receives the whole list before the views are refreshed.
        if (issuesListener != null) {
            issuesListener.onIssuesUpdated(this.issueItems);
        }
        this.emptyMessage.setVisibility(View.GONE);
        this.issuesLayout.setVisibility(View.VISIBLE);
        // Adapters first, then chips; setupPublicationChips clears firstLoad at the end.
        refreshIssueAdapters();
        setupPublicationChips();
    }

    private void updateEmptyMarginAndVisibility() {
        LinearLayout.LayoutParams panelLayoutParams = (LinearLayout.LayoutParams) archivePanel.getLayoutParams();
        int topMargin = 0;
        // On the first shown list, or with no chips, the panel sits 55dp down and the chip row is
        // hidden; once chips exist the row shows and the panel moves to 100dp.
        if (firstLoad || publicationChipAdapter.getItemCount() == 0) {
            topMargin = 55;
            selectedPublicationsRecycler.setVisibility(View.GONE);
        } else {
            selectedPublicationsRecycler.setVisibility(View.VISIBLE);
            topMargin = 100;
        }
        // The dp value is converted to pixels with the display density, e.g. 55 at density 2.0
        // gives 110 px.
        panelLayoutParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, topMargin, getResources().getDisplayMetrics());
        archivePanel.setLayoutParams(panelLayoutParams);
        archivePanel.invalidate();
        archivePanel.requestLayout();
    }

    private void dismissWaitDialog() {
        FragmentActivity activeActivity = this.getActivity();
        if (activeActivity != null) {
            // Found by the tag used in showWaitDialog; dismissAllowingStateLoss does not throw if
            // the activity state was already saved.
            DialogFragment waitDeletingDialog = (DialogFragment) activeActivity.getSupportFragmentManager().findFragmentByTag("wait_deleting_dialog");
            if (waitDeletingDialog != null) {
                waitDeletingDialog.dismissAllowingStateLoss();
            }
        }
    }

    /**
     * Both leaving and entering selection mode uncheck select-all and clear the selection; they
     * differ only in what is shown.
     */
    private void exitSelectionMode() {
        selectionMode = false;
        selectAllCheckBox.setChecked(false);
        selectionBar.setVisibility(View.GONE);
        confirmButtons.setVisibility(View.GONE);
        clearSelection();
    }

    private void enterSelectionMode() {
        selectionMode = true;
        selectAllCheckBox.setChecked(false);
        selectionBar.setVisibility(View.VISIBLE);
        confirmButtons.setVisibility(View.VISIBLE);
        clearSelection();
    }

    /**
     * Only lastReadGroup is cleared here; gridGroup's selection is left as it is.
     */
    private void clearSelection() {
        if (lastReadGroup != null) {
            lastReadGroup.clearAll();
        }
    }

    /**
     * Built on the first call and for the new recycler of a view made again, and updated in place
     * otherwise, so the adapter attached to the recycler is kept.
     */
    private void setupIssueAdapters() {
        if (lastReadGroup == null || lastReadRecycler.getAdapter() == null) {
            lastReadGroup = new ArchiveAdapterGroup(this, issueItems, viewHolderFactory, singlePublication);
            // The strip shows the group's grid adapter, while the main recycler shows gridGroup's
            // issue adapter.
            lastReadRecycler.setAdapter(lastReadGroup.getGridAdapter());
        } else {
            lastReadGroup.setIssues(issueItems);
            lastReadGroup.refreshAll();
        }
    }

    private void refreshIssueAdapters() {
        // Returns early when the fragment is not added to an activity, leaving the adapters
        // unchanged.
        if (isDetached() ||
                !isAdded()) {
            return;
        }
        setupIssueAdapters();
        setupGridAdapter();
    }

    private void setupGridAdapter() {
        // Rebuilt under the same rule as setupIssueAdapters; getGridIssues filters again on every
        // call, so a filter change reaches the grid here.
        if (gridGroup == null || issuesRecycler.getAdapter() == null) {
            gridGroup = new ArchiveAdapterGroup(this, getGridIssues(), viewHolderFactory, singlePublication);
            issuesRecycler.setAdapter(gridGroup.getIssueAdapter());
        } else {
            gridGroup.setIssues(getGridIssues());
            gridGroup.refreshAll();
        }
    }

    private void setupPublicationChips() {
        if (!singlePublication) {
            // The chip adapter is built once per view and updated in place afterwards.
            if (publicationChipAdapter == null || selectedPublicationsRecycler.getAdapter() == null) {
                FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getContext());
                flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
                flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
                flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
                flexboxLayoutManager.setAlignItems(AlignItems.FLEX_START);
                // Both arguments are the same list, so every shown chip is selected; the lambda
                // returns Unit because the adapter takes a Kotlin function.
                publicationChipAdapter = new PublicationChipAdapter(filteredPublications, filteredPublications, p -> { onPublicationChipRemoved(p); return kotlin.Unit.INSTANCE; });
                // Chips are laid out in a single horizontal row.
                StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
                selectedPublicationsRecycler.setLayoutManager(layoutManager);
                selectedPublicationsRecycler.setAdapter(publicationChipAdapter);
            } else {
                publicationChipAdapter.setPublications(filteredPublications);
                publicationChipAdapter.setSelectedPublications(filteredPublications);
            }
            updateEmptyMarginAndVisibility();
            publicationFilterGroup.setOnClickListener(this::onFilterClicked);
        } else {
            // In single-publication mode the filter, chips, separator and app bar are all hidden.
            publicationFilterGroup.setVisibility(View.GONE);
            selectedPublicationsRecycler.setVisibility(View.GONE);
            separator.setVisibility(View.GONE);
            appBar.setVisibility(View.GONE);
        }
        // Cleared in both modes, so from now on the chip row is shown whenever chips exist.
        firstLoad = false;
    }

    /**
     * Called when the archive option changes its state.
     *
     * @param active true if the option has been activated (its state changes from inactive to active).
     */
    private void onActivateChanged(boolean active) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        LocalBroadcastManager localBroadcastMgr = LocalBroadcastManager.getInstance(activity);
        if (active) {
            // Loading starts before the download receiver is registered; onIssuesLoaded enables
            // the receiver once the list arrives.
            loadArchive();
            // register the archive receiver for new downloads
            localBroadcastMgr.registerReceiver(
                    archiveReceiver,
                    new IntentFilter("com.ralsavia.archive.NEW_ISSUE_DOWNLOADED"));
        } else {
            // Forcing true makes toggleSelectionMode flip to false and run exitSelectionMode, so
            // deactivation always leaves selection mode.
            selectionMode = true;
            toggleSelectionMode();
            // unregister the archive receiver for new downloads
            localBroadcastMgr.unregisterReceiver(archiveReceiver);
        }
    }

    private void setupLayoutManagers() {
        GridLayoutManager lastReadLayoutManager = new GridLayoutManager(getContext(), 1);
        lastReadLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        lastReadRecycler.setLayoutManager(lastReadLayoutManager);
        // The column count comes from resources, so it can differ by screen configuration.
        int numberOfColumns = getResources().getInteger(R.integer.archive_list_columns);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), numberOfColumns);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        issuesRecycler.setLayoutManager(gridLayoutManager);
    }

    private void setupCancelButton() {
        cancelButton.setOnClickListener(this::onCancelClicked);
    }

    private void setupListeners() {
        setupDeleteButton();
        setupSelectAllCheckbox();
        setupCancelButton();
    }

    private void setupDeleteButton() {
        deleteButton.setOnClickListener(this::onDeleteClicked);
    }

    private void setupSelectAllCheckbox() {
        selectAllCheckBox.setOnCheckedChangeListener(this::onSelectAllChanged);
    }

    private void showEmptyState() {
        issuesLayout.setVisibility(View.GONE);
        emptyMessage.setVisibility(View.VISIBLE);
    }

    private void showSelectedCount(final int count) {
        selectedCountText.setText(getString(R.string.sp_number_selected, count));
    }

    private void updateDeleteEnabled(final int count) {
        // Delete is enabled only while at least one issue is selected.
        if (count > 0) {
            deleteButton.setEnabled(true);
        } else {
            deleteButton.setEnabled(false);
        }
    }

    private void updateSelectAllChecked() {
        // Compares the lastReadGroup selection with all loaded issues: 3 of 3 checks the box, 2 of
        // 3 clears it, and with nothing loaded 0 equals 0, so it is checked.
        if (lastReadGroup.getSelectedIssueCount() == getTotalIssueCount()) {
            selectAllCheckBox.setCheckedSafe(true);
        } else {
            selectAllCheckBox.setCheckedSafe(false);
        }
    }

    private void refreshSelectionUi() {
        // One count feeds the label, the delete button and the select-all box.
        int selectedCount = lastReadGroup.getSelectedIssueCount();
        showSelectedCount(selectedCount);
        updateDeleteEnabled(selectedCount);
        updateSelectAllChecked();
    }

    /**
     * Disables archiveReceiver, then asks the archive manager to delete; removeIssues runs from
     * the manager's callback to drop the items and refresh the views.
     */
    private void deleteSelectedIssues(final ArrayList<PPArchivedIssue> issuesToRemove) {

        // A null or empty list only closes the wait dialog that the caller opened.
        if ((issuesToRemove == null) || (issuesToRemove.size() == 0)) {
            dismissWaitDialog();
            return;
        }

        // lock the panel before the issues are removed
        this.archiveReceiver.setEnabled(false);

        // remove the issues from the archive, then refresh the view
        archiveManager.deleteIssues(issuesToRemove, () -> removeIssues(issuesToRemove));
    }

    private void confirmDeleteSelected() {
        // The wait dialog opens before the selection is read, so deleteSelectedIssues can close it
        // even when nothing is selected.
        showWaitDialog();
        final ArrayList<PPArchivedIssue> issuesToRemove = this.lastReadGroup.getSelectedIssues();
        deleteSelectedIssues(issuesToRemove);
    }

    private void deleteSingleIssue(final IssueModel issueModel) {
        // A null model, or no loaded list, does nothing and opens no dialog.
        if (issueModel == null || this.issueItems == null) {
            return;
        }
        final IssueItem issueItem = findIssueItem(issueModel);
        if (issueItem == null) {
            return;
        }

        // Only a match opens the wait dialog; the issue is wrapped in a one-element list to reuse
        // the batch deletion path.
        showWaitDialog();
        final ArrayList<PPArchivedIssue> listForIssue = new ArrayList<>();
        listForIssue.add(issueItem.getItem());

        deleteSelectedIssues(listForIssue);
    }

    private void showWaitDialog() {
        DialogFragment waitDeleteDialog = new WaitDeletingDialogFragment();
        FragmentActivity activity = getActivity();
        if (activity != null) {
            waitDeleteDialog.show(activity.getSupportFragmentManager(), "wait_deleting_dialog");
        }
    }

    private IssueItem findIssueItem(IssueModel issueModel) {
        // Matches by issue code and publication id, and the first hit wins; unlike containsIssue,
        // the downloaded flag is not compared.
        for (IssueItem item : this.issueItems) {
            PPArchivedIssue issue = item.getItem();
            if (issue.getIssueCode().equals(issueModel.getIssueCode())
                    && issue.getPublicationId().equals(issueModel.getPublicationId())) {
                return item;
            }
        }
        return null;
    }

    private List<IssueItem> getGridIssues() {

        List<IssueItem> gridIssues;
        List<String> ids = new ArrayList<>();
        for (Publication p : this.filteredPublications) {
            ids.add(p.getId());
        }

        // One publication returns the shared list itself; otherwise a new list keeps issueItems
        // order, e.g. filter [A] over A1, B1, A2 gives A1, A2, and an empty filter gives an empty
        // grid.
        if (singlePublication) {
            gridIssues = this.issueItems;
        } else {
            gridIssues = new ArrayList<>();
            for (IssueItem item : this.issueItems) {
                if (ids.contains(item.getItem().getPublicationId())) {
                    gridIssues.add(item);
                }
            }
        }
        return gridIssues;
    }

    private int getTotalIssueCount() {
        // A null list counts as zero issues.
        return this.issueItems != null ? this.issueItems.size() : 0;
    }

    private List<IssueItem> createIssueItems(ArrayList<PPArchivedIssue> listIssues) {

        List<IssueItem> issueItems = new ArrayList<IssueItem>();
        if (listIssues.size() > 0) {

            // Sorts the caller's list in place, newest date first.
            Collections.sort(listIssues, (o1, o2) -> compareByDate(o1, o2));

            for (PPArchivedIssue issue : listIssues) {
                issueItems.add(new IssueItem(issue));
            }
        }
        return issueItems;
    }

    /**
     * Retrieve the fragment state
     * @param savedInstanceState
     */
    private void restoreState(Bundle savedInstanceState) {
        // Without a bundle nothing changes, leaving publications null and singlePublication false.
        if (savedInstanceState != null) {
            this.publications = savedInstanceState.getParcelableArrayList("ArchiveFragment.publicationList");
            filteredPublications = new ArrayList<>(publications);
            // Ids are collected freshly here, so single mode depends only on the count: zero or
            // one publication gives true, two gives false.
            this.publicationIds = new ArrayList<>();
            for (Publication p : this.publications) {
                this.publicationIds.add(p.getId());
            }
            // if only one ID is stored, it means that the archived issues are only for the publication with that id
            this.singlePublication = (this.publicationIds == null) || (this.publicationIds.size() <= 1);
        }
    }

    private boolean containsIssue(PPArchivedIssue issue) {
        // All three fields must match, so an issue whose downloaded flag changed counts as a
        // different issue.
        String issueCode = issue.getIssueCode();
        String pubCode = issue.getPublicationId();
        boolean downloaded = issue.isDownloaded();
        for (IssueItem item : this.issueItems) {
            PPArchivedIssue archivedIssue = item.getItem();
            if ((archivedIssue.getIssueCode().equals(issueCode)) &&
                    (archivedIssue.getPublicationId().equals(pubCode)) &&
                    (archivedIssue.isDownloaded() == downloaded)) {
                return true;
            }
        }
        return false;
    }

    private boolean sameIssues(List<IssueItem> issues, ArrayList<PPArchivedIssue> issuesToCheck) {
        // Both null or both empty count as equal; otherwise the sizes must match and each new
        // issue must be found, with order ignored, e.g. [A, B] against [B, A] is the same.
        if ((issues == null) && (issuesToCheck == null)) {
            return true;
        }
        if ((issues == null) || (issuesToCheck == null)) {
            return false;
        }
        if (issues.isEmpty() && issuesToCheck.isEmpty()) {
            return true;
        }
        if (issues.size() != issuesToCheck.size()) {
            return false;
        }
        // containsIssue searches this.issueItems, not the issues parameter; the one caller passes
        // that same list.
        for (PPArchivedIssue issue : issuesToCheck) {
            if (!containsIssue(issue)) {
                return false;
            }
        }
        // all issues to check match those in the issueItems list
        return true;
    }

    private void removeIssues(ArrayList<PPArchivedIssue> issuesToRemove) {

        // Matching uses equals on each item's issue, and every matching item is removed, not only
        // the first.
        for (PPArchivedIssue issueToRemove : issuesToRemove) {
            Iterator<IssueItem> iterator = this.issueItems.iterator();
            while (iterator.hasNext()) {
                IssueItem item = iterator.next();
                if (item.getItem().equals(issueToRemove)) {
                    iterator.remove();
                }
            }
        }

        // if there are no more issues clear the list
        if (this.issueItems.size() == 0) {
            // Null rather than empty marks that nothing is loaded; updateView then shows the empty
            // message and onIssueAdded starts a new list.
            this.issueItems = null;
            this.lastReadGroup.startAll();
        }

        // updateView below enables archiveReceiver again.
        this.archiveReceiver.setEnabled(false);

        lastReadGroup.refreshAll();
        // Selection mode ends before updateView so the refreshed lists are not shown in selection
        // mode.
        exitSelectionMode();
        this.updateView();
        // make sure the wait dialog is not visible
        dismissWaitDialog();
    }

    private static int compareByDate(final PPArchivedIssue o1, final PPArchivedIssue o2) {
        // The arguments are reversed so later dates sort first.
        return o2.getDate().compareTo(o1.getDate());
    }

    // <editor-fold defaultstate="collapsed" desc="implements SelectionListener">

    @Override
    public boolean isSelectionMode() {
        return this.selectionMode;
    }

    @Override
    public void onSelectionChanged(SelectableItem<PPArchivedIssue> selectedIssue, boolean selected) {

        // The group records the change first, since refreshSelectionUi reads its count.
        lastReadGroup.updateSelectableIssue(selectedIssue, selected);

        refreshSelectionUi();
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="implements ArchiveLoadListener">

    @Override
    public void onIssuesLoaded(ArrayList<PPArchivedIssue> listIssues) {

        // avoid a refresh if no change was done to the original issue list
        final boolean sameIssues = this.sameIssues(this.issueItems, listIssues);
        // The list is rebuilt and redrawn only on a change; the receiver is enabled either way.
        if (!sameIssues) {
            this.issueItems = this.createIssueItems(listIssues);
            refreshAfterLayout();
        }

        this.archiveReceiver.setEnabled(true);
    }

    private void refreshAfterLayout() {
        // post the refresh to the view's message queue
        if (getView() != null) {
            // Posting runs the refresh after the current layout pass; the activity check skips it
            // if the fragment was detached meanwhile.
            getView().post(() -> {
                if (getActivity() != null) {
                    updateView();
                }
            });
        }
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="implements NewIssueNotifier.Listener">

    @Override
    public void onIssueAdded(PPArchivedIssue issue) {
        IssueItem newIssueItem = new IssueItem(issue);

        // With a null or empty list, the item starts the list and the whole view is redrawn;
        // otherwise it only goes to lastReadGroup.addIssue, and this method leaves issueItems
        // unchanged.
        boolean refreshView = (this.issueItems == null);
        if (this.issueItems == null) {
            this.issueItems = new ArrayList<IssueItem>();
        }

        if ((this.issueItems.size() == 0) || (refreshView)) {
            this.issueItems.add(newIssueItem);
            this.updateView();
        } else {
            lastReadGroup.addIssue(newIssueItem);
        }
    }

    // </editor-fold>

    /**
     * Load the list of issues asynchronously.
     */
    public void loadArchive() {
        // This fragment is the listener, so results arrive at onIssuesLoaded.
        archiveManager.loadIssues(this, this.publicationIds);
    }

    /**
     * Set the listener that will be notified in case of changes in the list of issues.
     *
     * @param listener listener to set.
     */
    public void setIssuesListener(IssuesListener listener) {
        this.issuesListener = listener;
    }

    public void setViewHolderFactory(PublicationViewHolderFactory viewHolderFactory) {
        this.viewHolderFactory = viewHolderFactory;
    }

    /**
     * Use this method to show the available options for the archive.
     */
    public void showOptions() {
        // Does nothing in selection mode or with nothing loaded; the dialog's delete option enters
        // selection mode through toggleSelectionMode.
        if (selectionMode) {
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity == null ||
                issueItems == null ||
                issueItems.size() == 0) {
            return;
        }

        ArchiveOptionsDialogFragment optionsDialogFragment = new ArchiveOptionsDialogFragment();
        optionsDialogFragment.setOnDeleteOptionListener(this::toggleSelectionMode);
        optionsDialogFragment.show(activity.getSupportFragmentManager(), "ArchiveOptionsDialogFragment.TAG");
    }

    /**
     * Updates the UI view based on the changes that have occurred to the model.
     * <p>
     * Specifically, the following tasks are performed:
     * <ol>
     * <li>hide the progress bar
     * <li>check the existence of issues
     * <ul>
     * <li>if no issues show the empty UI state
     * <li>otherwise present the list of issues
     * </ul>
     * <li>unlock the archived issues navigation
     * </ol>
     */
    public void updateView() {

        // The progress bar is hidden on every call, whatever the outcome.
        this.progressBar.setVisibility(View.GONE);

        if ((this.issueItems != null) && (this.issueItems.size() > 0)) {
            showIssueList();
        } else {
            this.showEmptyState();
        }

        // give back ability to archive downloads
        this.archiveReceiver.setEnabled(true);
    }

    public void toggleSelectionMode() {
        // The flag is flipped first, then the matching enter or exit step applies the UI and
        // clears the selection.
        selectionMode = !selectionMode;

        if (selectionMode) {
            enterSelectionMode();
        } else {
            exitSelectionMode();
        }
    }

    /**
     * Interface to be notified when the list of issues changes.
     */
    public interface IssuesListener {

        /**
         * Method called when the list of issues has changed.
         *
         * @param issues the list of issues.
         */
        void onIssuesUpdated(List<IssueItem> issues);
    }

    /**
     * Reads the current selection again at confirm time and starts deletion with the wait dialog.
     */
    private void onDeleteConfirmed(Context context) {
        confirmDeleteSelected();
    }

    private void onPublicationsFiltered(ArrayList publications, ArrayList filteredPublications) {
        // Both lists are replaced by the dialog's result, then the chips, margin and grid are
        // refreshed from the new filter.
        this.publications = publications;
        this.filteredPublications = filteredPublications;
        publicationChipAdapter.setPublications(this.filteredPublications);
        publicationChipAdapter.setSelectedPublications(this.filteredPublications);
        updateEmptyMarginAndVisibility();
        setupGridAdapter();
    }

    private CallbackResult onPublicationChipRemoved(Publication publication) {
        // The chip adapter holds this same list, so it is removed there too before the refresh;
        // the method returns null.
        filteredPublications.remove(publication);
        publicationChipAdapter.setPublications(filteredPublications);
        publicationChipAdapter.setSelectedPublications(filteredPublications);
        updateEmptyMarginAndVisibility();
        setupGridAdapter();
        return null;
    }

    private void onFilterClicked(View view) {
        showPublicationsDialog();
    }

    private void onCancelClicked(View view) {
        exitSelectionMode();
    }

    private void onDeleteClicked(View view) {
        confirmDelete();
    }

    private void onSelectAllChanged(CompoundButton buttonView, boolean isChecked) {
        // Both groups follow the checkbox, though the counts shown come from lastReadGroup only.
        lastReadGroup.setAllSelected(isChecked);
        gridGroup.setAllSelected(isChecked);
        refreshSelectionUi();
    }

    private void confirmDelete() {
        int selectedCount = lastReadGroup.getSelectedIssueCount();
        // With nothing selected no dialog is shown.
        if (selectedCount == 0) {
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ArrayList<PPArchivedIssue> issuesToRemove = this.lastReadGroup.getSelectedIssues();
            if ((issuesToRemove != null) && (issuesToRemove.size() > 0)) {
                // present the confirmation dialog to the user
                ArchiveDeleteConfirmDialogFragment confirmDialog = new ArchiveDeleteConfirmDialogFragment();
                String title;
                String desc;
                Bundle args = new Bundle();
                // Fewer than all issues picks plural strings by count, e.g. 2 of 5 uses the form
                // for 2; selecting all uses the delete-all title and text.
                if (issuesToRemove.size() < this.issueItems.size()) {
                    title = getResources().getQuantityString(R.plurals.sp_delete_selection, issuesToRemove.size());
                    desc = getResources().getQuantityString(R.plurals.sp_delete_selection_detail, issuesToRemove.size());
                } else {
                    title = getString(R.string.sp_deleteall_archive_title);
                    desc = getString(R.string.sp_deleteall_archive_detail);
                }
                args.putString("ArchiveDeleteConfirmDialogFragment.title", title);
                args.putString("ArchiveDeleteConfirmDialogFragment.desc", desc);
                confirmDialog.setArguments(args);
                // Confirming calls onDeleteConfirmed, which starts deletion of the current
                // selection.
                confirmDialog.setOnConfirmListener(this::onDeleteConfirmed);
                confirmDialog.show(activity.getSupportFragmentManager(), "ArchiveDeleteConfirmDialogFragment.TAG");
            }
        }
    }
}
