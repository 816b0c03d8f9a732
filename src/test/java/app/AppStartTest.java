/*
 * Starts the home activity over a served publication list and checks that its third tab, labelled
 * "My issues", brings up the archive and bookmarks fragments inside a page. It also checks that
 * the archive is activated on entering that page and deactivated on leaving it. The boolean
 * carried by each archive activation broadcast is recorded in order, and the whole sequence is
 * compared at the end.
 */
package app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ralsavia.android.operanews.R;
import com.ralsavia.paperlitsp.presentation.view.activity.PPNativeHomeActivity;
import com.ralsavia.paperlitsp.presentation.view.fragment.ArchiveFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.archive.BookmarksFragment;
import standin.FileServer;
import testing.TestSupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * Assigned inside the test body by TestSupport.serve and stopped after the test.
     */
    private FileServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void homeShowsItsPagesAndTheIssuesPageHoldsAndActivatesArchiveAndBookmarks() throws Exception {
        server = TestSupport.serve("publications.json",
                "[{\"id\":\"p1\",\"name\":\"Opera\",\"issueIds\":[\"i1\"]}]");
        PPNativeHomeActivity activity = Robolectric.setupActivity(PPNativeHomeActivity.class);
        LinearLayout tabs = activity.getTabBar();
        // The tab bar may still be empty when setup returns, so the test polls until all three
        // tabs exist before reading a label.
        TestSupport.waitFor(() -> tabs.getChildCount() == 3);

        assertEquals("My issues", ((Button) tabs.getChildAt(2)).getText().toString());
        List<Boolean> activations = new ArrayList<>();
        // Registered before the click so the broadcast sent on entering the archive page is not
        // missed; each broadcast appends its activate extra, read as false when absent.
        LocalBroadcastManager.getInstance(activity).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                activations.add(intent.getBooleanExtra("ArchiveFragment.activate", false));
            }
        }, new IntentFilter("ArchiveFragment.activateAction"));
        tabs.getChildAt(2).performClick();
        TestSupport.waitFor(() -> find(activity, ArchiveFragment.class) != null
                && find(activity, BookmarksFragment.class) != null);

        View archive = find(activity, ArchiveFragment.class).getView();
        assertNotNull(archive.findViewById(R.id.rv_archivepanel_issues));
        assertNotNull(find(activity, BookmarksFragment.class).getView().findViewById(R.id.btn_archivepanel_modify));
        tabs.getChildAt(0).performClick();
        // Going back to the first tab must add exactly one more broadcast, so the list reads true
        // on entering the archive page, then false on leaving it.
        TestSupport.waitFor(() -> activations.size() == 2);
        assertEquals(Arrays.asList(true, false), activations);
    }

    /**
     * Looks one level deep, among the child fragments of each top-level fragment. It returns the
     * first one of the given type whose view exists, or null, which keeps the waitFor conditions
     * polling.
     */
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
