/*
 * Bookmarks tab of the home screen. It lists the bookmarked issues of the publications named in
 * its arguments, and in edit mode the user can select them and delete them after confirming.
 * loadIssues turns BookmarkManager's bookmarks into the issues list, and updateIssuesView shows
 * that list or an empty message, creating the adapter on first use. onCreate injects dependencies
 * before anything reads them, and onResume reloads and redraws on each return. A local broadcast
 * reloads the data when the tab is activated and leaves edit mode when it is deactivated.
 */
package app.archive;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import app.home.adapters.BookmarksAdapter;

import app.selection.SelectionAdapter;

import com.ralsavia.android.operanews.R;
import com.ralsavia.paperlitsp.presentation.view.activity.HomeTabs;
import com.ralsavia.reader.model.IssueModel;
import com.ralsavia.reader.view.PPTextView;

import app.publications.PublicationsPageFragment;

import app.dialogs.ConfirmationDialog;
import app.dialogs.YesNoDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.config.StringResolver;
import app.config.ViewController;

import app.models.BookmarkIssue;
import app.models.BookmarkList;

import app.icons.IconProvider;

import app.bookmarks.BookmarkManager;

import app.storage.IssueStorage;

import navigation.ReaderSettings;

import download.Downloader;
import app.injection.AppInjector;
import app.selection.SelectableIssue;
import app.layout.DefaultDisplayInfo;
import app.layout.DisplayInfo;
import app.presenters.BookmarksPresenter;
import app.usecases.BookmarkRepository;
import app.viewmodels.BookmarksViewModel;

public class BookmarksFragment extends TabbedFragment implements SelectionAdapter.Listener<BookmarkIssue>{

    /**
     * Package-visible so BookmarksFragmentInjector can set it; the same holds for the next five
     * fields.
     */
    ViewController viewController;

    ReaderSettings settings;

    Downloader downloader;

    IssueStorage storage;

    PublicationsPageFragment publicationsPage;

    BookmarksPresenter controller;

    /**
     * Flipped only by toggleEditMode, which flips the adapter's edit mode in the same call.
     */
    private boolean editMode = false;
    private final BookmarkRepository bookmarkRepository = new BookmarkRepository();
    /**
     * Null when the arguments carry no list; it is passed as it is to findBookmarks as the
     * publication filter.
     */
    private ArrayList<String> publicationNames;
    /**
     * True only when more than one publication name was passed; it is handed to the adapter when
     * the adapter is created.
     */
    private boolean multiplePublications;
    /**
     * Replaced by a new list on each load that finds bookmarks, so the adapter sees new data only
     * through setItems; it stays null until such a load.
     */
    private CopyOnWriteArrayList<SearchRequestHolder> issues;
    private BookmarksAdapter issuesAdapter;
    private PPTextView emptyText;
    private LinearLayout contentLayout;
    private ProgressBar progressBar;
    private RecyclerView issuesList;
    private IconProvider iconProvider;
    private Drawable offIcon;
    private Drawable trashIcon;
    /**
     * Layout template from the arguments, passed to the publications page and the view holder
     * factory in onCreateView.
     */
    private int selectedTemplate;
    /**
     * Built in onCreateView; while it is null, updateIssuesView uses a DefaultDisplayInfo instead.
     */
    private IssueViewHolderFactory adapterFactory;
    private Button selectAllButton;
    private Button editButton;
    private ImageButton deleteButton;


    // Broadcast receiver to notify activation state change
    private BroadcastReceiver activateReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            boolean activateAction = intent.getBooleanExtra("ArchiveFragment.activate", false);
            onActivateChanged(activateAction);
        }

    };

    /**
     * Bookmarks are matched to selected items by issue name, ignoring case, and by publication
     * name. Each match is deleted, the remaining list is saved, and the list is reloaded and
     * redrawn once per match.
     */
    private void deleteMatchingIssues() {

        CopyOnWriteArrayList<SearchRequestHolder> selectedIssues = issuesAdapter.getSelectedItems();
        BookmarkList publicationIssues = BookmarkManager.getInstance().getBookmarks();
        for (int i = 0; i < selectedIssues.size(); i++) {
            SearchRequestHolder selectedIssue = selectedIssues.get(i);
            for (BookmarkIssue issue : publicationIssues) {
                // Example: a selected item named "ISSUE-1" in publication P matches a bookmark
                // "issue-1" of P but not one of another publication; publication names go through
                // Objects.equals, so two null names also match.
                if (issue.getIssueName().equalsIgnoreCase(selectedIssue.getItem().getIssueName())
                        && java.util.Objects.equals(issue.getPublicationName(), selectedIssue.getItem().getPublicationName())) {
                    bookmarkRepository.deleteBookmark(issue);
                    // The list is fetched again after deleteBookmark and the bookmark is removed
                    // from it before saving, so the saved list lacks the deleted entry.
                    BookmarkList updatedIssues = BookmarkManager.getInstance().getBookmarks();
                    updatedIssues.remove(issue);
                    bookmarkRepository.saveBookmarks(updatedIssues);
                    // Remove the corresponding element from the list
                    issues.remove(selectedIssue);
                    loadIssues();
                    updateIssuesView();
                }
            }

        }
    }

    /**
     * Icons are asked for at size 24; iconProvider exists only if an activity was attached in
     * onCreate.
     */
    private Drawable loadIcon(String icon) {
        return iconProvider.getIcon(icon, 24);
    }

    /**
     * Reads the arguments
     */
    private void readArguments() {

        // read the arguments
        Bundle arguments = getArguments();

        if (arguments != null) {
            // Both keys are the ones written by newInstance.
            selectedTemplate = arguments.getInt("ArchiveIssueSelectionFragment.selectedTemplate");
            publicationNames = arguments.getStringArrayList("ArchiveIssueSelectionFragment.publicationList");
        }

        // Set even when there are no arguments, and then it is false.
        this.multiplePublications = publicationNames != null && publicationNames.size() > 1;
    }

    /**
     * Each icon is loaded once and kept. The delete button is made at least as wide as the trash
     * icon is tall.
     */
    private void setupDeleteIcon() {
        if (trashIcon == null) {
            trashIcon = loadIcon("trash-icon");
        }
        if (offIcon == null) {
            offIcon = loadIcon("trash-icon-off");
        }
        if (trashIcon != null) {
            int iconHeight = trashIcon.getIntrinsicHeight();
            deleteButton.setMinimumWidth(iconHeight);
        }
    }

    private void onDeleteClicked(View v) {
        showDeleteConfirmDialog();
    }

    private void onSelectAllClicked(View v) {
        if (issuesAdapter != null) {
            issuesAdapter.toggleSelectAll();
        }
        updateSelectAllLabel();
    }

    private void onEditClicked(View v) {
        toggleEditMode();
    }

    /**
     * Static method to create the fragment using the passed parameters.
     */
    public static BookmarksFragment newInstance(Context context, List<String> publications, int selectedTemplate) {

        // create the fragment and associate the parameters to its arguments
        BookmarksFragment fragment = new BookmarksFragment();
        Bundle args = new Bundle();
        // Copied into an ArrayList because a Bundle stores string lists only in that type.
        args.putStringArrayList("ArchiveIssueSelectionFragment.publicationList", new ArrayList<>(publications));
        args.putInt("ArchiveIssueSelectionFragment.selectedTemplate", selectedTemplate);

        // The tab title and tab resource id are resolved here from the context and stored in the
        // arguments, so getTabTitle and getTabResourceId need no context later.
        StringResolver r = new StringResolver();
        int resId = r.getTabTitleResId(context);
        String tabTitle = context.getResources().getString(resId);
        args.putString(TabbedFragment.tabTitleKey, tabTitle);

        int tabResId = r.getTabResourceId(resId);
        args.putInt("TabbedFragment.tabResourceId", tabResId);

        fragment.setArguments(args);

        return fragment;
    }

    /**
     * The label is chosen by comparing counts: with 5 issues and 5 selected it offers "deselect
     * all", and with 4 selected it offers "select all".
     */
    private void updateSelectAllLabel() {
        if (issuesAdapter.getSelectedCount() == issues.size()) {
            selectAllButton.setText(getResources().getText(R.string.sp_deselect_all));
        } else {
            selectAllButton.setText(getResources().getText(R.string.sp_select_all));
        }
    }

    /**
     * Activation reloads the data without redrawing; deactivation leaves edit mode only if it is
     * on, so the buttons do not toggle back on.
     */
    private void onActivateChanged(boolean activate) {
        if (activate) {
            loadIssues();
        } else {
            if (editMode)
                toggleEditMode();
        }
    }

    private void showDeleteConfirmDialog() {

        // Returns at once when nothing is selected. When every item is selected the delete-all
        // strings are used; otherwise the plural strings depend on n, and the message also shows
        // n. Example: 3 of 10 selected gives the plural title for 3 and a message with 3 in it.
        int n = issuesAdapter.getSelectedCount();
        if (n == 0) {
            return;
        }

        YesNoDialog dc = new YesNoDialog();
        dc.setListener(new ConfirmationDialog.Listener() {

            @Override
            public void onConfirm() {
                // Deletion happens only on confirm; a cancel leaves the selection and the list
                // unchanged.
                deleteMatchingIssues();
            }

            @Override
            public void onCancel() {
                // no-action
            }

        });

        String title, msg;
        if (n == issues.size()) {
            title = getResources().getString(R.string.sp_bookmarks_deleteall_title);
            msg = getResources().getString(R.string.sp_ra_dialog_bookmarks_deleteall_msg);
        } else {
            title = getResources().getQuantityString(R.plurals.ra_dialog_bookmarks_delete_n_issues_title, n);
            msg = getResources().getQuantityString(R.plurals.sp_ra_dialog_bookmarks_delete_n_issues_msg, n, n);
        }

        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("msg", msg);

        dc.setArguments(args);
        // Without an activity the dialog is not shown, so nothing is deleted.
        FragmentActivity act = getActivity();
        if (act != null) {
            dc.show(act.getSupportFragmentManager(), "dialog_yes_no");
        }
    }

    @Override
    public void onSelectionChanged(SelectableIssue<BookmarkIssue> issue, boolean selected) {
        updateSelectAllLabel();

    }

    @Override
    public String getItemTitle(PublicationsPageFragment pf, int issueIndex) {
        return pf.getPageTitle(issueIndex);
    }

    @Override
    public long getTabResourceId() {

        // -1 when there are no arguments; if the arguments lack the key, getInt gives 0.
        long tabResId = -1;

        Bundle arguments = getArguments();
        if (arguments != null) {
            tabResId = arguments.getInt("TabbedFragment.tabResourceId");
        }

        return tabResId;
    }

    @Override
    public String getTabTitle() {

        // Empty when there are no arguments; if the arguments lack the key, getString gives null.
        String tabTitle = "";

        Bundle arguments = getArguments();
        if (arguments != null) {
            tabTitle = arguments.getString(TabbedFragment.tabTitleKey);
        }

        return tabTitle;
    }

    @Override
    public HomeTabs.TabType getTabType() {
        return HomeTabs.TabType.BOOKMARK;
    }


    @Override
    public void onTabSelected() {
    }

    @Override
    public void refreshData() {
        // Reloads the data and hands it to the adapter without calling updateIssuesView.
        loadIssues();
        if (issuesAdapter != null) {
            issuesAdapter.setItems(issues);
            issuesAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onIssueSelected(IssueModel issueModel) {
        openIssue(issueModel.getIssueName(), issueModel.getPublicationName());
    }

    /**
     * Entering edit mode always starts with the "select all" label and the off trash icon, and
     * leaving it hides both buttons. The adapter is toggled rather than given a state, so it stays
     * in step only if every change goes through here.
     */
    public void toggleEditMode() {
        editMode = !editMode;
        if (editMode) {
            editButton.setText(R.string.sp_cancel);
            selectAllButton.setText(getResources().getText(R.string.sp_select_all));
            selectAllButton.setVisibility(View.VISIBLE);
            deleteButton.setVisibility(View.VISIBLE);
            deleteButton.setImageDrawable(offIcon);
        } else {
            editButton.setText(R.string.sp_edit);
            selectAllButton.setVisibility(View.GONE);
            deleteButton.setVisibility(View.GONE);

        }
        if (issuesAdapter != null) {
            issuesAdapter.toggleEditMode();
        }
    }

    @Override
    public boolean isEditMode() {
        return editMode;
    }

    /**
     * Does nothing until the adapter has been created.
     */
    public void openIssue(String issueName, String publicationName) {
        if (issuesAdapter != null) {
            issuesAdapter.openIssue(issueName, publicationName);
        }
    }

    /**
     * Every call hides the progress bar and shows the content, then shows either the list or the
     * empty text; null and empty issues both count as empty.
     */
    public void updateIssuesView() {
        contentLayout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);

        boolean issuesExist = (issues != null) && (issues.size() > 0);
        if (issuesExist) {
            emptyText.setVisibility(View.GONE);
            contentLayout.findViewById(R.id.ll_archivepanel_downloadedissues).setVisibility(View.VISIBLE);

            DisplayInfo displayInfo;
            if (adapterFactory == null) {
                displayInfo = new DefaultDisplayInfo(getActivity());
            } else {
                displayInfo = adapterFactory.getDisplayInfo();
            }

            // prepare runs before the layout manager is read; a null layout manager keeps the
            // list's current one.
            displayInfo.prepare();

            RecyclerView.LayoutManager lManager = displayInfo.getLayoutManager();
            if (lManager != null) {
                issuesList.setLayoutManager(lManager);
            }

            // The adapter is created once and bound to the list, and to the list of a view made
            // again. Later calls swap its items; all happen only while the fragment is added.
            if (!isDetached() && isAdded()) {
                if (issuesAdapter == null) {
                    issuesAdapter = new BookmarksAdapter(this, displayInfo, issues, adapterFactory, multiplePublications, getActivity());
                    issuesList.setAdapter(issuesAdapter);
                } else {
                    issuesAdapter.setItems(issues);
                    issuesAdapter.notifyDataSetChanged();
                }
                if (issuesList.getAdapter() != issuesAdapter) {
                    issuesList.setAdapter(issuesAdapter);
                }
            }
        } else {
            contentLayout.findViewById(R.id.ll_archivepanel_downloadedissues).setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * If findBookmarks returns null, the previous list stays. Otherwise each bookmark becomes a
     * SearchRequestHolder with its name, publication, title, cover URL and date, in the order
     * returned.
     */
    public void loadIssues() {
        List<BookmarkIssue> issuesInfo = BookmarkManager.getInstance().findBookmarks(publicationNames, null);
        if (issuesInfo != null) {
            issues = new CopyOnWriteArrayList<>();
            for (BookmarkIssue issue : issuesInfo) {
                issues.add(new SearchRequestHolder(issue.getIssueName(), issue.getPublicationName(), issue.getTitle(), issue.getCoverUrl(), issue.getDate()));
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before anything that reads the injected fields, such as controller at the end of
        // this method.
        AppInjector.inject(this);

        // read the data from the arguments
        readArguments();

        // initialize data
        loadIssues();

        // load resources
        Resources r = getResources();
        Activity activity = getActivity();
        if (activity != null) {
            iconProvider = new IconProvider(r, activity.getAssets());
            // register receiver to get activate notifications
            LocalBroadcastManager manager = LocalBroadcastManager.getInstance(activity);
            // The receiver is unregistered in onDestroy, so it outlives a view made again.
            manager.registerReceiver(activateReceiver, new IntentFilter("ArchiveFragment.activateAction"));
        }

        // refresh data
        if (issuesAdapter != null) {
            issuesAdapter.notifyDataSetChanged();
        }

        // The view model is scoped to this fragment, so it lasts across configuration changes and
        // is handed to the presenter each time the fragment is created.
        BookmarksViewModel bookmarksViewModel = ViewModelProviders.of(this).get(BookmarksViewModel.class);
        controller.attach(bookmarksViewModel);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.sp_panel_bookmarks, container, false);

        publicationsPage.bindView(selectedTemplate, viewController, rootView, getActivity());
        // A new factory is built for each view, so it uses the current template and the injected
        // dependencies.
        adapterFactory = new IssueViewHolderFactory(viewController, downloader, selectedTemplate, storage, publicationsPage, getActivity(), settings, controller);

        progressBar = rootView.findViewById(R.id.pb_archivepanel_progressbar);

        // delete bookmarked issues button
        deleteButton = rootView.findViewById(R.id.ib_archivepanel_delete);
        setupDeleteIcon();
        deleteButton.setOnClickListener((View btn) -> {
            onDeleteClicked(btn);
        });

        selectAllButton = rootView.findViewById(R.id.btn_archivepanel_select_all);
        selectAllButton.setOnClickListener((View btn) -> {
            onSelectAllClicked(btn);
        });

        // edit bookmarked issues button
        editButton = rootView.findViewById(R.id.btn_archivepanel_modify);
        editButton.setOnClickListener((View btn) -> {
            onEditClicked(btn);
        });

        contentLayout = rootView.findViewById(R.id.ll_archivepanel_content);

        emptyText = rootView.findViewById(R.id.tv_archivepanel_no_issue);

        issuesList = rootView.findViewById(R.id.rv_archivepanel_issues);
        issuesList.setHasFixedSize(true);

        // set the list adapter
        if (issues != null) {
            // With issues still null the list is left unset here, and onResume's updateIssuesView
            // later shows the empty state.
            updateIssuesView();
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        // The view is released from viewController before the superclass tears it down, while
        // getView still returns it.
        viewController.unbind(getView());

        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        FragmentActivity act = getActivity();
        if (act != null) {
            // Matches the registration in onCreate, so activation broadcasts still arrive between
            // views.
            LocalBroadcastManager.getInstance(act).unregisterReceiver(activateReceiver);
        }

        super.onDestroy();
    }

    @Override
    public void onResume() {
        // Bookmarks added while the fragment was away show up on every return.
        super.onResume();

        // reload the bookmarks and refresh the list
        loadIssues();
        updateIssuesView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // save string array list
        outState.putStringArrayList("ArchiveFragment.publicationList", publicationNames);
    }

}
