package app.reader.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsavia.android.operanews.R;
import com.ralsavia.paperlitsp.SPApplication;
import com.ralsavia.paperlitsp.presentation.view.activity.PPNativeHomeActivity;
import com.ralsavia.reader.model.IssueModel;
import com.ralsavia.reader.pdf.PPPdfReaderActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.archive.MagazineFlowFragment;
import standin.FileServer;
import testing.TestSupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReaderNavigationTest {

    private FileServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void selectingAnIssueOnTheNativeHomeOrInTheBookmarksOpensTheReaderOnIt() throws Exception {
        SPApplication.getInstance().getSharedPreferences("bookmarks", 0).edit()
                .putString("list", "[{\"issueName\":\"July\",\"publicationName\":\"Opera\"}]").commit();
        server = TestSupport.serve("publications.json", "[{\"id\":\"p1\",\"name\":\"Opera\"}]");
        PPNativeHomeActivity activity = Robolectric.setupActivity(PPNativeHomeActivity.class);
        MagazineFlowFragment home = MagazineFlowFragment.Factory.create();
        SPApplication.getInstance().getAppComponent().injectMagazineFlowFragment(home);
        home.getNavigator().openIssue(activity, new IssueModel("opera", "on-7"), 2);
        assertEquals("on-7 (opera / on-7), page 3", readerTitle(activity));

        TestSupport.waitFor(() -> activity.getTabBar().getChildCount() == 3);
        activity.getTabBar().getChildAt(2).performClick();
        TestSupport.waitFor(() -> bookmarkRows(activity) != null && bookmarkRows(activity).getChildCount() == 1);
        bookmarkRows(activity).getChildAt(0).performClick();
        assertEquals("July (Opera / July), page 1", readerTitle(activity));
    }

    @Test
    public void isPhoneFollowsTheIsPhoneResource() {
        assertTrue(controller().isPhone());
        RuntimeEnvironment.setQualifiers("sw600dp");
        assertFalse(controller().isPhone());
    }

    private static PdfIssueController controller() {
        return new PdfIssueController(Robolectric.setupActivity(FragmentActivity.class), null, null, null);
    }

    private static RecyclerView bookmarkRows(FragmentActivity activity) {
        View panel = activity.findViewById(R.id.issues_bookmarks_container);
        return panel == null ? null : panel.findViewById(R.id.rv_archivepanel_issues);
    }

    private static String readerTitle(FragmentActivity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PPPdfReaderActivity.class.getName(), intent.getComponent().getClassName());
        PPPdfReaderActivity reader = Robolectric.buildActivity(PPPdfReaderActivity.class, intent).setup().get();
        return ((TextView) reader.findViewById(R.id.reader_issue_title)).getText().toString();
    }
}
