/*
 * Tests push handling. Home screen events and a new-issue broadcast must write epoch-second
 * timestamps into the tags read through x2_2.getTags(), and only the first device id reported is
 * kept. Opening a notification must start a view intent whose URL comes from its type and data,
 * its body or its launch URL, on top of the platform URL. A relaunch with an empty platform URL
 * checks that an open still logs launchFromPush while starting nothing.
 */
package app.notification;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.onesignal.w1_2;
import com.onesignal.x2_2;
import com.ralsavia.android.operanews.R;
import com.ralsavia.paperlitsp.SPApplication;
import com.ralsavia.paperlitsp.presentation.view.activity.PPNativeHomeActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import app.device.DeviceManager;
import standin.FileServer;
import testing.AppLaunch;
import testing.TestSupport;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushNotificationHandlerTest {

    /**
     * Tag keys that must hold epoch seconds after the feed, newsstand and download events.
     */
    private static final String[] KEYS = {"lastFeedViewDate", "lastNewsstandViewDate", "lastIssueDownloadDate"};

    @Before
    public void settle() {
        AppLaunch.settle();
    }

    @Test
    public void homeEventsAndTheFirstDeviceIdAreTagged() throws Exception {
        assertEquals("operanews-push", x2_2.getAppId());
        FileServer server = TestSupport.serve("publications.json", "[]", "feeds/index.json", "[{\"id\":7,\"name\":\"V\"}]");
        for (String key : KEYS) {
            // Each key is preset to "unset", so a number read later proves that it was rewritten.
            x2_2.A1(key, "unset");
        }
        // Seconds, to match the tag values. A tag passes when it falls between before and after.
        long before = System.currentTimeMillis() / 1000;
        ActivityController<PPNativeHomeActivity> home = Robolectric.buildActivity(PPNativeHomeActivity.class).setup();
        try {
            ViewGroup feeds = home.get().findViewById(R.id.template_feeds_bar);
            TestSupport.waitFor(() -> feeds.getChildCount() == 2);
            feeds.getChildAt(1).performClick();
            // Clicking the second feed leaves the newsstand tag unset. The tab click that follows
            // is what sets it.
            assertEquals("unset", x2_2.getTags().get("lastNewsstandViewDate"));
            ((ViewGroup) home.get().findViewById(R.id.home_tab_bar)).getChildAt(1).performClick();
            LocalBroadcastManager.getInstance(home.get()).sendBroadcast(new Intent("com.ralsavia.archive.NEW_ISSUE_DOWNLOADED"));
            ShadowLooper.idleMainLooper();
            long after = System.currentTimeMillis() / 1000;
            for (String key : KEYS) {
                long seconds = Long.parseLong(x2_2.getTags().get(key));
                assertTrue(key, seconds >= before && seconds <= after);
            }
        } finally {
            home.destroy();
            server.stop();
        }

        // The second device id does not replace the first tag value.
        DeviceManager.getInstance().notifyDeviceId("d1");
        DeviceManager.getInstance().notifyDeviceId("d2");
        assertEquals("d1", x2_2.getTags().get("deviceId"));
    }

    @Test
    public void openedNotificationsStartTheirViewIntent() throws Exception {
        String platform = SPApplication.getInstance().getConfiguration().getPlatformUrl();
        assertTrue(platform.startsWith("http://"));
        // A link URL is form-encoded into openlink, so the space becomes + and & becomes %26.
        // MODAL uses the body in showdialog. Without data, the launch URL is used as it is, and
        // any other type opens the platform URL. A link type without a link starts nothing.
        assertEquals(platform + "openlink?url=a+b%26c", open(new JSONObject("{type:'link',link:'a b&c'}"), null, null));
        assertEquals(platform + "showdialog?body=Hi+you", open(new JSONObject("{type:'MODAL'}"), "Hi you", null));
        assertEquals("https://example.com/x", open(null, "b", "https://example.com/x"));
        assertEquals(platform, open(new JSONObject("{type:'other'}"), "b", null));
        x2_2.openNotification(new w1_2(new JSONObject("{type:'link'}"), null, null));
        assertNull(shadowOf(SPApplication.getInstance()).getNextStartedActivity());

        // With an empty platform URL no activity starts, but the launchFromPush event is still
        // logged first.
        AppLaunch.relaunch("{platform:{url:''},support:{value:'s'}}");
        ShadowLog.clear();
        assertNull(open(new JSONObject("{type:'link',link:'l'}"), null, null));
        assertEquals("EventHub - track launchFromPush=", ShadowLog.getLogsForTag("Ralsavia").get(0).msg);
    }

    /**
     * Data string of the started view intent, or null when none started. Any started intent must
     * be ACTION_VIEW.
     */
    private static String open(JSONObject data, String body, String launchUrl) {
        x2_2.openNotification(new w1_2(data, body, launchUrl));
        Intent intent = shadowOf(SPApplication.getInstance()).getNextStartedActivity();
        assertTrue(intent == null || Intent.ACTION_VIEW.equals(intent.getAction()));
        return intent == null ? null : intent.getDataString();
    }
}
