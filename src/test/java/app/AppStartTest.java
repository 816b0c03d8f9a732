package app;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.ralsavia.android.operanews.R;
import com.ralsavia.paperlitsp.presentation.view.activity.PPNativeHomeActivity;
import com.ralsavia.paperlitsp.presentation.view.fragment.ArchiveFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.archive.BookmarksFragment2;
import standin.FileServer;
import testing.TestSupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private FileServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void homeShowsItsPagesAndTheIssuesPageHoldsArchiveAndBookmarks() throws Exception {
        server = TestSupport.serve("publications.json",
                "[{\"id\":\"p1\",\"name\":\"Opera\",\"issueIds\":[\"i1\"]}]");
        PPNativeHomeActivity activity = Robolectric.setupActivity(PPNativeHomeActivity.class);
        LinearLayout tabs = activity.getTabBar();
        TestSupport.waitFor(() -> tabs.getChildCount() == 3);

        assertEquals("My issues", ((Button) tabs.getChildAt(2)).getText().toString());
        tabs.getChildAt(2).performClick();
        TestSupport.waitFor(() -> find(activity, ArchiveFragment.class) != null
                && find(activity, BookmarksFragment2.class) != null);

        View archive = find(activity, ArchiveFragment.class).getView();
        assertNotNull(archive.findViewById(R.id.rv_archivepanel_issues));
        assertNotNull(find(activity, BookmarksFragment2.class).getView().findViewById(R.id.btn_archivepanel_modify));
    }

    private static <T extends Fragment> T find(PPNativeHomeActivity activity, Class<T> type) {
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            for (Fragment child : page.getChildFragmentManager().getFragments()) {
                if (type.isInstance(child) && child.getView() != null) {
                    return type.cast(child);
                }
            }
        }
        return null;
    }
}
