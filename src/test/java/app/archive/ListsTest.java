/*
 * Robolectric tests that start the home activity against a FileServer serving stub JSON, then
 * drive the bookmarks panel, the newsstand search spinners, the account menu, the My Issues list
 * and the category pages. home() serves the files, starts the activity, waits for its three tabs
 * and clicks one. bookmarks() first stores bookmarks through the shared repository and then opens
 * the third tab, so the panel loads them. Screens are checked as strings built by column() from
 * cell(): a TextView adds its text and a space, and any other view adds "+" when visible or "-"
 * otherwise. The server, activity and view fields hold state between a test's helper calls.
 */
package app.archive;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsavia.android.operanews.R;
import com.ralsavia.paperlitsp.presentation.view.activity.PPNativeHomeActivity;
import com.ralsavia.paperlitsp.presentation.view.fragment.MyIssuesFragment;
import com.ralsavia.paperlitsp.presentation.view.fragment.SearchNewsstandDialogFragment;
import com.ralsavia.paperlitsp.presentation.view.fragment.menuaccount.MenuAccountFragment;
import com.ralsavia.reader.model.IssueModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import app.models.BookmarkIssue;
import app.models.BookmarkList;
import app.usecases.BookmarkRepository;
import pages.CategoriesPageFragment;
import pages.IssuesPageFragment;
import standin.FileServer;
import testing.AppLaunch;
import testing.TestSupport;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    /**
     * Pairs of issue name and publication name, so two bookmarks; bookmarks() titles them "T" plus
     * the even index, which gives "T0 T2".
     */
    private static final String[] TWO = {"i1", "Opera", "b1", "Ballet"};
    /**
     * Tests write bookmarks here before the activity starts and read them back through stored() to
     * see what a delete left in storage.
     */
    private final BookmarkRepository repository = new BookmarkRepository();
    /**
     * Set by home() and stopped after each test; myIssuesListTheLoadedIssues replaces it partway
     * through with a server that serves an empty list.
     */
    private FileServer server;
    private PPNativeHomeActivity activity;
    /**
     * Root view of the bookmarks fragment, set by bookmarks() and by the reattach test; rows() and
     * click(int) look views up inside it.
     */
    private View view;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    /**
     * served holds path and content pairs that are served before the fixed my-issues.json and
     * publications.json entries. The publications put p1 and p3 in category c1 and p2 in c2, and
     * the last entry has no id. The method waits until the tab bar has three children and then
     * clicks the tab at the given index.
     */
    private void home(int tab, String myIssues, String... served) throws Exception {
        // List.of gives an immutable list, so it is copied before the fixed files are appended.
        List<String> files = new ArrayList<>(List.of(served));
        files.addAll(List.of("my-issues.json", myIssues, "publications.json",
                "[{'id':'p1','name':'Opera','categories':[{'categoryId':'c1','name':'Music'}]},"
                        + "{'id':'p2','name':'Ballet','categories':[{'categoryId':'c2','name':'Dance'}]},"
                        + "{'id':'p3','name':'Jazz','categories':[{'categoryId':'c1'}]},{'name':'No id'}]"));
        server = TestSupport.serve(files.toArray(new String[0]));
        activity = Robolectric.setupActivity(PPNativeHomeActivity.class);
        TestSupport.waitFor(() -> activity.getTabBar().getChildCount() == 3);
        click(activity.getTabBar().getChildAt(tab));
    }

    private <T extends Fragment> T find(Class<T> type) {
        return find(activity.getSupportFragmentManager(), type);
    }

    /**
     * Depth-first search through each fragment and its child fragments. A fragment counts as found
     * only while it has a view, so a detached one is passed over. Returns null when nothing
     * matches.
     */
    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            // A fragment of the right type whose view is null is searched below instead of being
            // returned.
            T found = type.isInstance(fragment) && fragment.getView() != null ? type.cast(fragment)
                    : find(fragment.getChildFragmentManager(), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Returns the root view of the screen that the click opens, once a fragment of that type is
     * found with a view.
     */
    private View open(View button, Class<? extends Fragment> screen) {
        button.performClick();
        TestSupport.waitFor(() -> find(screen) != null);
        return find(screen).getView();
    }

    private static void click(View button) {
        button.performClick();
        idle();
    }

    /**
     * Called after clicks and broadcasts as a settle step. The condition is already true, so any
     * waiting comes from waitFor itself.
     */
    private static void idle() {
        TestSupport.waitFor(() -> true);
    }

    private static RecyclerView laidOut(RecyclerView list) {
        // A fixed 1000 by 1000 layout makes the RecyclerView create and bind its row views, which
        // the column and cover readers then walk.
        list.layout(0, 0, 1000, 1000);
        return list;
    }

    /**
     * Joins cell() for the view with the given id in each laid-out row. Three title rows give "T0
     * T2 T4 ", and trim drops the trailing space.
     */
    private static String column(RecyclerView list, int id) {
        String column = "";
        for (int i = 0; i < laidOut(list).getChildCount(); i++) {
            column += cell(list.getChildAt(i).findViewById(id));
        }
        return column.trim();
    }

    /**
     * Builds the drop-down view for every adapter position, so all items are read and not only the
     * selected one.
     */
    private static String column(Spinner spinner, int id) {
        String column = "";
        for (int i = 0; i < spinner.getCount(); i++) {
            column += cell(spinner.getAdapter().getDropDownView(i, null, spinner).findViewById(id));
        }
        return column.trim();
    }

    /** A placeholder cover of stubs/data, as TestSupport.serve takes it. */
    private static String cover() throws Exception {
        // ISO-8859-1 maps each byte to one char, so the image bytes pass through a String without
        // change.
        return new String(Files.readAllBytes(Path.of("stubs/data/issues/stage/sn-12/cover_small.jpg")), StandardCharsets.ISO_8859_1);
    }

    /**
     * Drawable of the image in the given row; the cover tests wait on it to become non-null.
     */
    private static Drawable cover(RecyclerView list, int row, int id) {
        return ((ImageView) laidOut(list).getChildAt(row).findViewById(id)).getDrawable();
    }

    /**
     * Text views give their text and a space. Any other view gives "+" only when VISIBLE, so
     * INVISIBLE and GONE both give "-". For example, "--+" means only the third row shows its
     * mark.
     */
    private static String cell(View view) {
        return view instanceof TextView ? ((TextView) view).getText() + " "
                : view.getVisibility() == View.VISIBLE ? "+" : "-";
    }

    /**
     * names must come in issue and publication pairs. An odd count throws on names[i + 1]. Three
     * pairs are titled T0, T2 and T4.
     */
    private void bookmarks(String... names) throws Exception {
        BookmarkList list = new BookmarkList();
        for (int i = 0; i < names.length; i += 2) {
            list.add(new BookmarkIssue(names[i], names[i + 1], "T" + i, "", ""));
        }
        repository.saveBookmarks(list);
        home(2, "[]");
        view = find(BookmarksFragment.class).getView();
    }

    private RecyclerView rows() {
        return laidOut(view.findViewById(R.id.rv_archivepanel_issues));
    }

    private String titles() {
        return column(rows(), R.id.bookmark_issue_title);
    }

    /**
     * Issue names still in storage, joined by spaces; an empty store gives "".
     */
    private String stored() {
        return repository.loadBookmarks().stream().map(BookmarkIssue::getIssueName).collect(Collectors.joining(" "));
    }

    private void click(int id) {
        click(view.findViewById(id));
    }

    /**
     * The yes/no dialog looked up by its tag, or null when none is shown.
     */
    private Fragment dialog() {
        return activity.getSupportFragmentManager().findFragmentByTag("dialog_yes_no");
    }

    private String answer(int button) {
        // The view is held before the click so the title can still be read after the dialog
        // closes.
        View dialog = dialog().getView();
        click(dialog.findViewById(button));
        return cell(dialog.findViewById(R.id.dialog_yes_no_title)).trim();
    }

    private IssueModel readerIssue() {
        // getNextStartedActivity consumes the recorded intent, so each started reader can be read
        // only once.
        return shadowOf(activity).getNextStartedActivity().getParcelableExtra("PPPdfReaderActivity.issue");
    }

    private void send(String action, boolean activate) {
        // Every broadcast carries the activate flag, and the idle step lets receivers run before
        // the test goes on.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent(action).putExtra("ArchiveFragment.activate", activate));
        idle();
    }

    @Test
    public void bookmarksDeleteTheSelectedOne() throws Exception {
        bookmarks("i1", "Opera", "i2", "Opera", "i2", "Ballet");
        assertEquals("T0 T2 T4", titles());
        click(R.id.btn_archivepanel_modify);
        // Delete with no row selected must not show the dialog.
        click(R.id.ib_archivepanel_delete);
        assertNull(dialog());
        // Row 1 is T2, the i2 bookmark of Opera. Another bookmark also named i2 belongs to Ballet.
        click(rows().getChildAt(1));
        click(R.id.ib_archivepanel_delete);
        DialogFragment shown = (DialogFragment) dialog();
        assertTrue(shown.getDialog().isShowing());
        assertEquals("Delete bookmark", answer(R.id.dialog_yes_no_no));
        assertNull(shown.getDialog());
        assertEquals("T0 T2 T4", titles());
        click(R.id.ib_archivepanel_delete);
        answer(R.id.dialog_yes_no_yes);
        assertEquals("T0 T4", titles());
        // The remaining i2 is the Ballet one, so only the selected bookmark was removed even
        // though another one had the same issue name.
        assertEquals("i1 i2", stored());
    }

    @Test
    public void bookmarksSelectAllAndDeleteAll() throws Exception {
        bookmarks(TWO);
        click(R.id.btn_archivepanel_modify);
        click(R.id.btn_archivepanel_select_all);
        // After select all, the button text switches to "Deselect all".
        assertEquals("Deselect all ", cell(view.findViewById(R.id.btn_archivepanel_select_all)));
        click(R.id.ib_archivepanel_delete);
        assertEquals("Delete all bookmarks", answer(R.id.dialog_yes_no_yes));
        assertEquals("", stored());
        assertTrue(view.findViewById(R.id.tv_archivepanel_no_issue).isShown());
    }

    @Test
    public void bookmarksFollowTheActivateBroadcastAfterTheirViewIsMadeAgain() throws Exception {
        bookmarks(TWO);
        IssuesPageFragment page = find(IssuesPageFragment.class);
        // Detaching and reattaching the page remakes the bookmarks fragment's view, so view is
        // looked up again before anything is read.
        page.getParentFragmentManager().beginTransaction().detach(page).commitNow();
        page.getParentFragmentManager().beginTransaction().attach(page).commitNow();
        view = find(BookmarksFragment.class).getView();
        assertEquals("T0 T2", titles());
        // Storage is emptied before the activate broadcast. The steps that follow use the remade
        // view, and the inactive broadcast must hide the select-all button.
        repository.saveBookmarks(new BookmarkList());
        send("ArchiveFragment.activateAction", true);
        click(R.id.btn_archivepanel_modify);
        click(R.id.btn_archivepanel_select_all);
        click(R.id.ib_archivepanel_delete);
        assertEquals("Delete bookmarks", answer(R.id.dialog_yes_no_no));
        send("ArchiveFragment.activateAction", false);
        assertEquals(View.GONE, view.findViewById(R.id.btn_archivepanel_select_all).getVisibility());
    }

    @Test
    public void bookmarksOpenTheTappedIssueOfARefreshedList() throws Exception {
        bookmarks(TWO);
        // The delete is matched with blank title and cover fields. After refresh() only T2 is
        // left, and tapping it opens the reader on Ballet, b1.
        repository.deleteBookmark(new BookmarkIssue("i1", "Opera", "", "", ""));
        find(IssuesPageFragment.class).refresh();
        assertEquals("T2", titles());
        click(rows().getChildAt(0));
        assertTrue(readerIssue().matches("Ballet", "b1"));
    }

    @Test
    public void bookmarkWithoutIssueNameIsNotOpened() throws Exception {
        // A bookmark with an empty issue name is listed, but tapping it starts no activity.
        bookmarks("", "Opera");
        click(rows().getChildAt(0));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void bookmarksShowTheirServedCover() throws Exception {
        // A separate server serves the cover image. Its URL goes into the bookmark, and it is
        // stopped in finally whether or not the wait succeeds.
        FileServer covers = TestSupport.serve("c.jpg", cover());
        try {
            BookmarkList list = new BookmarkList();
            list.add(new BookmarkIssue("i1", "Opera", "", covers.getUrl() + "/c.jpg", ""));
            repository.saveBookmarks(list);
            home(2, "[]");
            RecyclerView rows = find(BookmarksFragment.class).getView().findViewById(R.id.rv_archivepanel_issues);
            TestSupport.waitFor(() -> cover(rows, 0, R.id.bookmark_issue_cover) != null);
        } finally {
            covers.stop();
        }
    }

    @Test
    public void bookmarksDialogDismissed() throws Exception {
        bookmarks(TWO);
        click(R.id.btn_archivepanel_modify);
        click(rows().getChildAt(0));
        click(R.id.ib_archivepanel_delete);
        // The dismiss broadcast closes the open dialog. A back press closes the next one, and
        // neither deletes anything, so both bookmarks stay.
        send("DismissDialogCommand.dismiss", false);
        assertNull(dialog());
        click(R.id.ib_archivepanel_delete);
        ShadowDialog.getLatestDialog().onBackPressed();
        TestSupport.waitFor(() -> dialog() == null);
        assertEquals("i1 b1", stored());
    }

    /**
     * Selects a position, lets the listeners run, and returns the mark column for all rows.
     */
    private static String select(Spinner spinner, int position, int mark) {
        spinner.setSelection(position);
        idle();
        return column(spinner, mark);
    }

    @Test
    public void searchSpinnersListAndMarkTheirRows() throws Exception {
        home(1, "[]");
        View search = open(find(CategoriesPageFragment.class).getView().findViewById(R.id.categories_search), SearchNewsstandDialogFragment.class);
        Spinner categories = search.findViewById(R.id.search_category_spinner);
        // "All" comes first, followed by one entry per named category. Jazz's c1 has no name and
        // adds no extra row.
        assertEquals("All Music Dance", column(categories, R.id.nameTextView));
        assertEquals("--+", select(categories, 2, R.id.selectedImageView));
        assertEquals("+--", select(categories, 0, R.id.selectedImageView));
        Spinner publications = search.findViewById(R.id.search_publication_spinner);
        // The publication with no id is left out. Only the first row is marked, and the separator
        // is visible on every row but the last.
        assertEquals("Opera Ballet Jazz", column(publications, R.id.search_publication_name));
        assertEquals("+--", column(publications, R.id.search_publication_selected));
        assertEquals("++-", column(publications, R.id.search_item_separator));
    }

    @Test
    public void accountMenuListsOneLoginPerEnabledTypeAndNoneWithLoginOff() throws Exception {
        home(0, "[]");
        RecyclerView list = open(activity.findViewById(R.id.home_account), MenuAccountFragment.class).findViewById(R.id.list);
        assertEquals("Log in (email) Log in (code)", column(list, R.id.textView));
        assertEquals("+-", column(list, R.id.divider));
        assertNotNull(((ImageView) list.getChildAt(0).findViewById(R.id.imageView)).getDrawable());
        // After a relaunch whose configuration enables no login types, the rebuilt account menu
        // lists nothing.
        AppLaunch.relaunch("{billing:{appAccountLogin:{enabledTypes:[]}}}");
        activity = Robolectric.setupActivity(PPNativeHomeActivity.class);
        list = open(activity.findViewById(R.id.home_account), MenuAccountFragment.class).findViewById(R.id.list);
        assertEquals("", column(list, R.id.textView));
    }

    @Test
    public void myIssuesListTheLoadedIssues() throws Exception {
        // Only p3's cover is served, at issues/p3/i3/cover_small.jpg. So row 2 gets an image and
        // row 0 stays empty.
        home(2, "[{'publicationId':'p1','issueId':'i1','name':'May','publicationName':'Opera'},"
                + "{'publicationId':'p2','issueId':'i2','name':'June','publicationName':'Ballet'},"
                + "{'publicationId':'p3','issueId':'i3','name':'July','publicationName':'Jazz'}]",
                "issues/p3/i3/cover_small.jpg", cover());
        View button = find(IssuesPageFragment.class).getView().findViewById(R.id.issues_my_issues);
        RecyclerView list = open(button, MyIssuesFragment.class).findViewById(R.id.list);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("May June July", column(list, R.id.issue_list_element_issue_name));
        assertEquals("Opera Ballet Jazz", column(list, R.id.issue_list_element_publication_name));
        TestSupport.waitFor(() -> cover(list, 2, R.id.issue_list_element_cover_image) != null);
        assertNull(cover(list, 0, R.id.issue_list_element_cover_image));
        // A rebound row shows the cover it loaded, without the server.
        server.stop();
        list.getAdapter().notifyDataSetChanged();
        idle();
        assertNotNull(cover(list, 2, R.id.issue_list_element_cover_image));
        click(list.getChildAt(1));
        // Row 1 opens the reader with Ballet's p2 and i2.
        assertTrue(readerIssue().matches("p2", "i2"));
        activity.getSupportFragmentManager().popBackStackImmediate();
        // After going back, a server that returns an empty list makes the reopened screen show its
        // empty view.
        server = TestSupport.serve("my-issues.json", "[]");
        View empty = open(button, MyIssuesFragment.class).findViewById(R.id.list_empty);
        TestSupport.waitFor(() -> empty.getVisibility() == View.VISIBLE);
    }

    @Test
    public void categoryPagesHoldTheirPublications() throws Exception {
        home(1, "[]");
        FragmentManager manager = activity.getSupportFragmentManager();
        String pages = "";
        for (int i = 0; i < 2; i++) {
            // Setting positions 0 and 1 creates pages tagged "f0" and "f1". c1 holds Opera and
            // Jazz, and c2 holds Ballet.
            find(CategoriesPageFragment.class).setPosition(i);
            String tag = "f" + i;
            TestSupport.waitFor(() -> manager.findFragmentByTag(tag) != null);
            pages += column((RecyclerView) manager.findFragmentByTag(tag).getView().findViewById(R.id.list), R.id.publication_list_item_name) + "|";
        }
        assertEquals("Opera Jazz|Ballet|", pages);
    }
}
