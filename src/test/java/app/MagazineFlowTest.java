/*
 * Tests the native magazine home against served JSON: a publication p1, three issues of p1 and two
 * featured articles. It also writes one archive information file for issue i2 straight into the
 * app's files directory. The checks cover the rows of the four modules and their updates after
 * download and purchase broadcasts. They also cover opening an issue in the PDF reader, and the
 * home being removed when the configuration switches to a web template. The last case is a
 * progress bar that stays up when the publication lists no issue ids.
 */
package app;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ralsavia.android.operanews.R;
import com.ralsavia.paperlitcore.domain.Publication;
import com.ralsavia.paperlitsp.SPApplication;
import com.ralsavia.paperlitsp.presentation.view.activity.PPNativeHomeActivity;
import com.ralsavia.reader.model.IssueModel;
import com.ralsavia.reader.model.PPArchivedIssue;
import com.ralsavia.reader.pdf.PPPdfReaderActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import app.archive.MagazineFlowFragment;
import standin.FileServer;
import testing.TestSupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MagazineFlowTest {

    private FileServer server;
    private PPNativeHomeActivity activity;
    private MagazineFlowFragment home;

    @After
    public void stop() {
        server.stop();
    }

    /**
     * The files, the archive entry and the native template 6 configuration are all put in place
     * before the activity is set up. %<d reuses the previous argument, so format(issue, 1) yields
     * issueId i1 and name N1.
     */
    private void start(String issueIds) throws Exception {
        String issue = "{\"publicationId\":\"p1\",\"issueId\":\"i%d\",\"name\":\"N%<d\"}";
        server = TestSupport.serve("publications.json", "[{\"id\":\"p1\",\"issueIds\":[" + issueIds + "]}]",
                "issues/p1.json", "[" + String.format(issue, 1) + "," + String.format(issue, 2) + "," + String.format(issue, 3) + "]",
                "featured.json", "[{\"title\":\"A\",\"issueId\":\"i3\"},{\"title\":\"B\",\"issueId\":\"i2\"}]");
        SPApplication app = SPApplication.getInstance();
        File info = new File(app.getFilesDir(), "archive/info/a2.json");
        info.getParentFile().mkdirs();
        Files.write(info.toPath(), "{\"id\":\"a2\",\"issueCode\":\"i2\",\"publicationId\":\"p1\"}".getBytes());
        app.getConfiguration().mergeAll("{\"ui\":{\"template\":6,\"native\":true}}");
        activity = Robolectric.setupActivity(PPNativeHomeActivity.class);
        // home is assigned inside the condition as a side effect. The wait ends once the
        // module_sso view exists and its fragment holds three issues, which also happens with an
        // empty issueIds list.
        TestSupport.waitFor(() -> activity.findViewById(R.id.module_sso) != null
                && (home = FragmentManager.findFragment(activity.findViewById(R.id.module_sso))).getIssueList().size() == 3);
    }

    private void startShown() throws Exception {
        start("\"i1\",\"i2\",\"i3\"");
        TestSupport.waitFor(this::loaded);
    }

    /**
     * The home counts as shown once its progress view is GONE.
     */
    private boolean loaded() {
        return home.requireView().findViewById(R.id.magazine_template_progress).getVisibility() == View.GONE;
    }

    /**
     * Joins the text of each direct child of a module, each followed by '|'; every child is cast
     * to TextView, so the modules must hold only text rows.
     */
    private String rows(int module) {
        ViewGroup group = home.requireView().findViewById(module);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < group.getChildCount(); i++) {
            text.append(((TextView) group.getChildAt(i)).getText()).append('|');
        }
        return text.toString();
    }

    @Test
    public void fourModulesShowFeaturedIssuesFirstWithTheArchivedOneMerged() throws Exception {
        startShown();
        assertEquals(View.VISIBLE, home.requireView().findViewById(R.id.magazine_template_content).getVisibility());
        // Each module opens with its heading row. N3 leads, matching the featured entry A that
        // names i3, and N2 is marked archived through a2.json, whose issueCode is i2.
        assertEquals("Your issue|N3|Welcome to " + activity.getString(R.string.app_name) + "|", rows(R.id.module_sso));
        assertEquals("Featured articles|N3|A|B|", rows(R.id.module_featured_article));
        assertEquals("Last issues|N3|N2 (ARCHIVED)|N1|", rows(R.id.module_last_issue));
        assertEquals("Best interviews|N3|N2 (ARCHIVED)|N1|", rows(R.id.module_best_interview));
    }

    @Test
    public void downloadAndTransactionBroadcastsUpdateTheModules() throws Exception {
        startShown();
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(activity);
        // The download broadcast carries i1 as archived; the billing transaction for i3 followed
        // by transactionsUpdated marks it purchased. Both labels must show in one row text before
        // the wait ends.
        manager.sendBroadcast(new Intent("com.ralsavia.archive.NEW_ISSUE_DOWNLOADED")
                .putExtra("PPArchivedIssue.intent.key", new PPArchivedIssue("a1", "i1", "p1", "N1", "", true)));
        SPApplication.getInstance().getBillingService().addTransaction("i3");
        manager.sendBroadcast(new Intent("BillingService.transactionsUpdated"));
        TestSupport.waitFor(() -> rows(R.id.module_last_issue).equals("Last issues|N3 (PURCHASED)|N2 (ARCHIVED)|N1 (ARCHIVED)|"));
        assertEquals("Featured articles|N3 (PURCHASED)|A|B|", rows(R.id.module_featured_article));
    }

    @Test
    public void selectingAnIssueOpensItInTheReader() throws Exception {
        startShown();
        ((ViewGroup) home.requireView().findViewById(R.id.module_last_issue)).getChildAt(3).performClick();
        Intent reader = shadowOf(activity).getNextStartedActivity();
        assertEquals("i1", reader.<IssueModel>getParcelableExtra("PPPdfReaderActivity.issue").getIssueId());
        TextView title = Robolectric.buildActivity(PPPdfReaderActivity.class, reader).setup().get().findViewById(R.id.reader_issue_title);
        assertEquals("N1 (p1 / i1), page 1", title.getText().toString());
    }

    @Test
    public void aHomeRemovedForAWebTemplateGetsNoLaterPublication() throws Exception {
        // Merging template 1 and broadcasting configurationLoaded must remove this home. The call
        // to showPublication afterwards must then complete without throwing, which is the whole
        // check.
        startShown();
        SPApplication.getInstance().getConfiguration().mergeAll("{\"ui\":{\"template\":1}}");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("SPApplication.configurationLoaded"));
        TestSupport.waitFor(() -> !home.isAdded());
        activity.showPublication(new Publication("p1", null, null, null));
    }

    @Test
    public void aPublicationWithoutIssueIdsKeepsTheProgressBar() throws Exception {
        // The three issues still load without issue ids, but the progress bar never hides, so
        // waitFor is expected to fail with AssertionError.
        start("");
        assertThrows(AssertionError.class, () -> TestSupport.waitFor(this::loaded));
    }
}
