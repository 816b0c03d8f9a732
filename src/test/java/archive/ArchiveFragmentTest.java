/*
 * Drives the archive panel of the home screen under Robolectric and checks what its last-read
 * list, its issue grid, its publication chips and its empty message show after stored issues,
 * deletes, filters and broadcasts. Each test writes issue info files into the app's files folder,
 * then openArchive starts a local file server with the publication list, launches the home
 * activity, taps the third tab and waits until an ArchiveFragment has hidden its progress bar.
 * Rows are read back through row and names, which idle the main looper and lay a list out before
 * reading its children. The server started by openArchive is kept in a static field that
 * stopServer shuts down after every test.
 */
package archive;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsavia.android.operanews.R;
import com.ralsavia.paperlitsp.presentation.view.activity.PPNativeHomeActivity;
import com.ralsavia.paperlitsp.presentation.view.fragment.ArchiveFragment;
import com.ralsavia.reader.model.IssueModel;
import com.ralsavia.reader.model.PPArchivedIssue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import standin.FileServer;
import testing.TestSupport;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class ArchiveFragmentTest {

    /**
     * Set on each openArchive call, so it holds only the most recent server;
     * IssueDetailsFragmentTest reads and stops it too.
     */
    static FileServer server;

    @After
    public void stopServer() {
        // Needs a test to have called openArchive first, directly or through openStored.
        server.stop();
    }

    static File info(String id) {
        // For id "a" this is archive/info/a.json under the files folder; tests both write these
        // files and check that deletes removed them.
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), "archive/info/" + id + ".json");
    }

    static void store(String id, String publicationId, String date) throws Exception {
        info(id).getParentFile().mkdirs();
        // Writes a readable info file built from the id, publication and date, creating the info
        // folder first so the write cannot fail on a missing parent.
        Files.write(info(id).toPath(), new PPArchivedIssue(id, id, publicationId, id, date, true).toJson().toString().getBytes());
    }

    private static ArchiveFragment openStored() throws Exception {
        // The dates give the expected newest-first order b (March), c (February), a (January),
        // which differs from the order of writing.
        store("a", "p1", "2024-01-05");
        store("b", "p2", "2024-03-01");
        store("c", "p1", "2024-02-10");
        // A truncated JSON file; no list in these tests ever shows z, so the panel is expected to
        // skip it.
        Files.write(info("z").toPath(), "{".getBytes());
        return openArchive();
    }

    static ArchiveFragment openArchive(String... served) throws Exception {
        List<String> files = new ArrayList<>(List.of(served));
        // Appended after the caller's files so the publication list is always served; it names p1
        // and p2, the two publications of the stored issues.
        files.addAll(List.of("publications.json", "[{'id':'p1','name':'Opera'},{'id':'p2','name':'Ballet'}]"));
        // serve sets the ralsavia.server property, so it has to run before the activity is
        // created.
        server = TestSupport.serve(files.toArray(new String[0]));
        PPNativeHomeActivity activity = Robolectric.setupActivity(PPNativeHomeActivity.class);
        LinearLayout tabs = activity.getTabBar();
        // The tabs appear only after background work, so clicking earlier could miss the archive
        // tab at index 2.
        TestSupport.waitFor(() -> tabs.getChildCount() == 3);
        tabs.getChildAt(2).performClick();
        // One-element array because the lambda below cannot assign a local variable.
        Fragment[] archive = new Fragment[1];
        TestSupport.waitFor(() -> {
            // The ArchiveFragment sits in a page's child fragment manager, so the children of
            // every top-level fragment are searched.
            activity.getSupportFragmentManager().getFragments().forEach(page -> page.getChildFragmentManager().getFragments().forEach(f -> {
                // A GONE progress bar marks the first load as finished, so the returned fragment
                // already shows its issues.
                if (f instanceof ArchiveFragment && f.getView().findViewById(R.id.pb_archivepanel_progressbar).getVisibility() == View.GONE) {
                    archive[0] = f;
                }
            }));
            return archive[0] != null;
        });
        return (ArchiveFragment) archive[0];
    }

    static List<String> names(ArchiveFragment fragment, int recyclerId) {
        List<String> names = new ArrayList<>();
        // Reads rows by position until row returns null, e.g. three stored issues give positions 0
        // to 2 and stop at 3.
        for (View row; (row = row(fragment, recyclerId, names.size())) != null; ) {
            names.add(((TextView) row.findViewById(R.id.archive_issue_name)).getText().toString());
        }
        return names;
    }

    @Test
    public void showsIssuesNewestFirst() throws Exception {
        ArchiveFragment archive = openStored();
        // Both lists are expected newest first, with the broken z file absent.
        assertEquals(List.of("b", "c", "a"), names(archive, R.id.rv_last_read_issues));
        assertEquals(List.of("b", "c", "a"), names(archive, R.id.rv_archivepanel_issues));
    }

    static View row(ArchiveFragment fragment, int recyclerId, int position) {
        RecyclerView recycler = fragment.getView().findViewById(recyclerId);
        // Delivers adapter updates posted to the main looper before layout.
        ShadowLooper.idleMainLooper();
        // A 3000-pixel square fits every row these tests create, so getChildAt(position) matches
        // the adapter position.
        recycler.layout(0, 0, 3000, 3000);
        return recycler.getChildAt(position);
    }

    @Test
    public void deletesOnlyTheConfirmedSelection() throws Exception {
        ArchiveFragment archive = openStored();
        View view = archive.getView();
        chooseDelete(archive);
        CheckBox all = view.findViewById(R.id.btn_archivepanel_select_all);
        all.performClick();
        assertTrue(all.isChecked());
        // Select all covers the three readable issues.
        assertEquals("3 selected", ((TextView) view.findViewById(R.id.tv_archive_selected_count)).getText().toString());
        // Cancel is expected to leave selection mode, hide the bar and keep every issue.
        view.findViewById(R.id.btn_archive_delete_cancel).performClick();
        assertEquals(View.GONE, view.findViewById(R.id.ll_archive_selection_bar).getVisibility());
        assertEquals(List.of("b", "c", "a"), names(archive, R.id.rv_last_read_issues));
        assertFalse(archive.isSelectionMode());

        chooseDelete(archive);
        // Rows 0 and 2 of the grid are b and a in date order, leaving c unselected.
        row(archive, R.id.rv_archivepanel_issues, 0).performClick();
        row(archive, R.id.rv_archivepanel_issues, 2).performClick();
        view.findViewById(R.id.btn_archive_delete_selection).performClick();
        // The confirmation dialog is shown through the looper, so it must be idled before fetching
        // the latest dialog.
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The delete completes in the background, so the test polls instead of asserting at once.
        TestSupport.waitFor(() -> names(archive, R.id.rv_last_read_issues).equals(List.of("c")));
        assertEquals(List.of("c"), names(archive, R.id.rv_archivepanel_issues));
        assertFalse(info("a").exists() || info("b").exists());
        assertTrue(info("c").exists());
    }

    private static void chooseDelete(ArchiveFragment archive) {
        // The trash option is in a dialog opened from the options button of the parent page, not
        // of the archive fragment.
        archive.getParentFragment().getView().findViewById(R.id.issues_archive_options).performClick();
        ShadowLooper.idleMainLooper();
        ((DialogFragment) archive.requireActivity().getSupportFragmentManager().findFragmentByTag("ArchiveOptionsDialogFragment.TAG"))
                .getView().findViewById(R.id.archive_options_trash_text).performClick();
        assertTrue(archive.isSelectionMode());
    }

    @Test
    public void showsTheEmptyMessageWithoutIssuesAndOnceAllAreDeleted() throws Exception {
        ArchiveFragment archive = openArchive();
        View empty = archive.getView().findViewById(R.id.empty_archive_message);
        assertEquals(View.VISIBLE, empty.getVisibility());
        store("a", "p1", "2024-01-05");
        // loadArchive rereads the info folder, picking up the file written after the archive
        // opened.
        archive.loadArchive();
        TestSupport.waitFor(() -> empty.getVisibility() == View.GONE);
        deleteSingle("a");
        TestSupport.waitFor(() -> empty.getVisibility() == View.VISIBLE);
        // Deleting an id already gone is expected to leave the empty message visible.
        deleteSingle("a");
        assertEquals(View.VISIBLE, empty.getVisibility());
    }

    @Test
    public void aViewMadeAgainShowsTheIssuesAndFollowsDeletes() throws Exception {
        ArchiveFragment archive = openStored();
        Fragment page = archive.getParentFragment();
        // Detaching and reattaching the page rebuilds its views while the same archive object
        // stays in use, checking that the new views are refilled and still follow delete
        // broadcasts.
        page.getParentFragmentManager().beginTransaction().detach(page).commitNow();
        page.getParentFragmentManager().beginTransaction().attach(page).commitNow();
        assertEquals(List.of("b", "c", "a"), names(archive, R.id.rv_last_read_issues));
        assertEquals(List.of("b", "c", "a"), names(archive, R.id.rv_archivepanel_issues));
        // A second chip shows both publications are still selected after the rebuild.
        assertNotNull(row(archive, R.id.selectedPublicationsChipGroup, 1));
        deleteSingle("a");
        TestSupport.waitFor(() -> names(archive, R.id.rv_last_read_issues).equals(List.of("b", "c")));
    }

    @Test
    public void chipRemovalAndTheDialogNarrowTheGrid() throws Exception {
        ArchiveFragment archive = openStored();
        // No toggles: the dialog is confirmed unchanged, so all three issues stay.
        filter(archive);
        // Clicking chip 1 removes publication p2, leaving c and a.
        row(archive, R.id.selectedPublicationsChipGroup, 1).performClick();
        assertEquals(List.of("c", "a"), names(archive, R.id.rv_archivepanel_issues));
        // Toggling items 0 and 1 flips both publications, so only p2 is selected and only b shows.
        filter(archive, 0, 1);
        assertEquals(List.of("b"), names(archive, R.id.rv_archivepanel_issues));
        // The filter narrows the grid only; the last-read list keeps every issue.
        assertEquals(List.of("b", "c", "a"), names(archive, R.id.rv_last_read_issues));
    }

    private static void filter(ArchiveFragment archive, int... toggled) {
        archive.getView().findViewById(R.id.filterByPublicationGroup).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        for (int item : toggled) {
            Shadows.shadowOf(dialog).clickOnItem(item);
        }
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void deleteAndNewIssueBroadcastsChangeThePanel() throws Exception {
        ArchiveFragment archive = openStored();
        // The unknown id x is expected to change nothing.
        deleteSingle("x");
        assertEquals(List.of("b", "c", "a"), names(archive, R.id.rv_last_read_issues));
        deleteSingle("a");
        TestSupport.waitFor(() -> names(archive, R.id.rv_last_read_issues).equals(List.of("b", "c")));
        assertFalse(info("a").exists());
        added("d");
        ((PPNativeHomeActivity) archive.requireActivity()).getTabBar().getChildAt(0).performClick();
        added("e");
        // d is dated April yet listed last, so the panel is expected to append a new issue rather
        // than sort it in, and e is absent.
        assertEquals(List.of("b", "c", "d"), names(archive, R.id.rv_last_read_issues));
    }

    private static void added(String id) {
        // A p2 issue dated April, sent under the action and extra key the panel listens for.
        broadcast(new Intent("com.ralsavia.archive.NEW_ISSUE_DOWNLOADED").putExtra("PPArchivedIssue.intent.key",
                new PPArchivedIssue(id, id, "p2", id, "2024-04-01", true)));
    }

    static void deleteSingle(String id) {
        // The IssueModel always names p1, whatever publication the stored issue has.
        broadcast(new Intent("ArchiveFragment.deleteSingleIssue").putExtra("paperlitsp.issuemodel", new IssueModel("p1", id)));
    }

    static void broadcast(Intent intent) {
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).sendBroadcast(intent);
        // Local broadcasts are delivered through the main looper, so idling it hands them to
        // receivers before the caller checks.
        ShadowLooper.idleMainLooper();
    }
}
