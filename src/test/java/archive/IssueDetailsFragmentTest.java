/*
 * Checks the issue details screen opened from the archive panel: the status line it shows for
 * issue a, and how billing results, issue extras, archive and delete broadcasts, and activity
 * results change it. openIssue stores one issue, opens the archive through ArchiveFragmentTest,
 * taps its only last-read row and keeps the details TextView, whose text is expected as the issue
 * name, a newline and a status. When files are served, the application is recreated and the test
 * waits for billing to be ready, so the served configuration is read before the issue opens.
 */
package archive;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.ralsavia.android.operanews.R;
import com.ralsavia.billing.services.BillingSPService;
import com.ralsavia.paperlitsp.SPApplication;
import com.ralsavia.paperlitsp.presentation.view.activity.PPNativeHomeActivity;
import com.ralsavia.paperlitsp.presentation.view.fragment.ArchiveFragment;
import com.ralsavia.reader.model.IssueModel;
import com.ralsavia.reader.model.PPArchivedIssue;
import com.ralsavia.reader.model.issue.PPIssue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;

import testing.TestSupport;

import static archive.ArchiveFragmentTest.broadcast;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IssueDetailsFragmentTest {

    private PPNativeHomeActivity home;
    private TextView shown;

    @After
    public void stopServer() {
        ArchiveFragmentTest.server.stop();
    }

    private void openIssue(String... served) throws Exception {
        ArchiveFragmentTest.store("a", "p1", "2024-01-05");
        ArchiveFragment archive = ArchiveFragmentTest.openArchive(served);
        if (served.length > 0) {
            // Runs onCreate again so the application reads the configuration from the server just
            // started.
            SPApplication.getInstance().onCreate();
            TestSupport.waitFor(() -> SPApplication.getInstance().getConfiguration().isBillingReady());
        }
        // Row 0 is a, the only stored issue.
        ArchiveFragmentTest.row(archive, R.id.rv_last_read_issues, 0).performClick();
        ShadowLooper.idleMainLooper();
        home = (PPNativeHomeActivity) archive.requireActivity();
        // The details fragment is expected to be the one in the activity's content frame.
        shown = home.getSupportFragmentManager().findFragmentById(android.R.id.content)
                .getView().findViewById(R.id.issue_details_text);
        assertShows("ARCHIVED");
    }

    private void assertShows(String status) {
        assertEquals("a\n" + status, shown.getText().toString());
    }

    private static BillingSPService billing() {
        return SPApplication.getInstance().getBillingService();
    }

    @Test
    public void onlyASuccessfulBillingResultRefreshesThePurchaseState() throws Exception {
        openIssue();
        billing().addTransaction("a");
        // A false result and one without the extra are both expected to leave ARCHIVED.
        broadcast(new Intent("BillingService.transactionResult").putExtra("BillingService.transactionResult", false));
        broadcast(new Intent("BillingService.transactionResult"));
        assertShows("ARCHIVED");
        // Only a true result reruns the purchase check, which now finds the transaction added for
        // a.
        broadcast(new Intent("BillingService.transactionResult").putExtra("BillingService.transactionResult", true));
        assertShows("PURCHASED");
    }

    @Test
    public void extrasReplaceTheIssueAndOnlyItsArchivedBroadcastMarksIt() throws Exception {
        openIssue();
        // Extras for the same id replace the issue model, and the status becomes NULL.
        broadcast(new Intent("IssueDetailsFragment.extras").putExtra("IssueDetailsFragment.issue", new IssueModel("p1", "a")));
        assertShows("NULL");
        // An archived broadcast for another issue b leaves a's status alone.
        broadcast(archived(new PPArchivedIssue("b", "b", "p1", "b", "2024-01-06", true)));
        assertShows("NULL");
        broadcast(archived(new PPArchivedIssue("a", "a", "p1", "a", "2024-01-05", true)));
        assertShows("ARCHIVED");
    }

    private static Intent archived(PPArchivedIssue issue) {
        return new Intent("com.ralsavia.archive.ISSUE_ARCHIVED").putExtra("PPArchivedIssue.intent.key", issue);
    }

    @Test
    public void aDeletedListHoldingTheIssueResetsItAndRunsThePurchaseHandler() throws Exception {
        openIssue();
        billing().addTransaction("a");
        // An empty deleted list does not hold a, so nothing is reset.
        broadcast(deleted());
        assertShows("ARCHIVED");
        // The archive deletes a and is expected to report it, after which the purchase handler
        // finds a's transaction and shows PURCHASED.
        ArchiveFragmentTest.deleteSingle("a");
        TestSupport.waitFor(() -> shown.getText().toString().equals("a\nPURCHASED"));
    }

    @Test
    public void withServerSideBillingTheResetIssueStaysNull() throws Exception {
        // Enables server-side billing processing in the served configuration.
        openIssue("configuration.json", "{billing:{serverSideProcessing:{enabled:true}}}");
        billing().addTransaction("a");
        // With server-side processing, the transaction is expected not to be applied and a stays
        // NULL.
        broadcast(deleted(new PPIssue("p1", "a")));
        assertShows("NULL");
    }

    private static Intent deleted(PPIssue... issues) {
        return new Intent("com.ralsavia.archive.ISSUE_ARCHIVED_DELETED")
                .putExtra("com.ralsavia.archive.ISSUE_ARCHIVED_DELETED_LIST", new ArrayList<>(Arrays.asList(issues)));
    }

    @Test
    public void activityResultsOfTheHomeReachTheBillingService() throws Exception {
        openIssue();
        // Request code 7 with result code -1 (Activity.RESULT_OK) and no data.
        shadowOf(home).callOnActivityResult(7, -1, null);
        ShadowLooper.idleMainLooper();
        assertArrayEquals(new int[]{7, -1}, billing().getActivityResults().get(0));
    }

    @Test
    public void aTapOnTheDetailsChangesNoTab() throws Exception {
        openIssue();
        View tab = home.getTabBar().getChildAt(0);
        int[] at = new int[2];
        tab.getLocationInWindow(at);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Sends a down then up event one pixel inside the first tab's top-left corner.
            home.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + 1, at[1] + 1, 0));
        }
        ShadowLooper.idleMainLooper();
        // The archive tab stays selected, so the details screen is expected to take the touch.
        assertTrue(home.getTabBar().getChildAt(2).isSelected());
        // The container of the details text is expected to have a background.
        assertNotNull(((View) shown.getParent()).getBackground());
    }
}
