package app.notification;

import android.content.Intent;

import com.onesignal.w1_2;
import com.onesignal.x2_2;
import com.ralsavia.paperlitsp.SPApplication;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Map;

import app.device.DeviceManager;
import app.tracking.EventHub;
import app.user.UserSession;
import testing.AppLaunch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushNotificationHandlerTest {

    @Before
    public void settle() {
        AppLaunch.settle();
    }

    @Test
    public void userEventsAndTheFirstDeviceIdAreTagged() {
        SPApplication app = SPApplication.getInstance();
        assertEquals("operanews-push", x2_2.getAppId());
        EventHub hub = new EventHub();
        new PushNotificationHandler(app, hub, new UserSession(), app.getConfiguration());
        long before = System.currentTimeMillis() / 1000;
        hub.onFeedViewed();
        hub.onNewsstandViewed();
        hub.onWebContentViewed();
        hub.onIssueDownloaded();
        hub.onSingleIssuePurchased();
        hub.onSubscriptionPurchased();
        hub.onUserLoggedChanged(true);
        long after = System.currentTimeMillis() / 1000;
        Map<String, String> tags = x2_2.getTags();
        for (String key : new String[] {"lastFeedViewDate", "lastNewsstandViewDate", "lastWebcontentViewDate",
                "lastIssueDownloadDate", "lastSingleIssuePurchaseDate", "lastSubscriptionPurchaseDate"}) {
            long seconds = Long.parseLong(tags.get(key));
            assertTrue(key, seconds >= before && seconds <= after);
        }
        assertEquals("true", tags.get("userLogged"));

        DeviceManager.getInstance().notifyDeviceId("d1");
        DeviceManager.getInstance().notifyDeviceId("d2");
        assertEquals("d1", x2_2.getTags().get("deviceId"));
    }

    @Test
    public void openedNotificationsStartTheirViewIntent() throws Exception {
        String platform = SPApplication.getInstance().getConfiguration().getPlatformUrl();
        assertTrue(platform.startsWith("http://"));
        assertEquals(platform + "openlink?url=a+b%26c", open(new JSONObject("{type:'link',link:'a b&c'}"), null, null));
        assertEquals(platform + "showdialog?body=Hi+you", open(new JSONObject("{type:'MODAL'}"), "Hi you", null));
        assertEquals("https://example.com/x", open(null, "b", "https://example.com/x"));
        assertEquals(platform, open(new JSONObject("{type:'other'}"), "b", null));

        AppLaunch.relaunch("{platform:{url:''},support:{value:'s'}}");
        ShadowLog.clear();
        assertNull(open(new JSONObject("{type:'link',link:'l'}"), null, null));
        assertEquals("EventHub - track launchFromPush=", ShadowLog.getLogsForTag("Ralsavia").get(0).msg);
    }

    private static String open(JSONObject data, String body, String launchUrl) {
        x2_2.openNotification(new w1_2(data, body, launchUrl));
        Intent intent = shadowOf(SPApplication.getInstance()).getNextStartedActivity();
        assertTrue(intent == null || Intent.ACTION_VIEW.equals(intent.getAction()));
        return intent == null ? null : intent.getDataString();
    }
}
