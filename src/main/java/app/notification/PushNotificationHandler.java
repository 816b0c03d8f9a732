/*
 * Connects the app's event tracking and device manager to a push notification library. Each
 * tracked event is passed to x2_2.A1 as a key with a value, usually the current time in seconds,
 * and the device id arrives once through the DeviceManager listener. When a notification is
 * opened, g builds a view intent from the configured platform URL and the notification's type,
 * then starts it. registerListeners does the library and device setup, while the constructor only
 * joins the event hub.
 */
package app.notification;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.config.AppConfiguration;
import app.device.DeviceManager;
import app.tracking.EventHub;
import app.tracking.UserEventTracker;
import app.user.UserSession;
import app.util.StringUtils;

import com.onesignal.w1_2;
import com.onesignal.x2_2;

import java.net.URLEncoder;

import org.json.JSONException;

public class PushNotificationHandler implements DeviceManager.Listener, UserEventTracker, x2_2.f0_2 {

    private Context context;
    private DeviceManager pushManager;
    private final EventHub notificationHub;

    private AppConfiguration configuration;
    private UserSession session;

    public PushNotificationHandler(Context context, EventHub notificationHub, UserSession session, AppConfiguration configuration) {
        this.context = context;
        this.session = session;
        this.pushManager = DeviceManager.getInstance();
        this.notificationHub = notificationHub;
        this.configuration = configuration;

        // Joins the hub here in the constructor; the library and device manager are set up
        // separately in registerListeners.
        this.notificationHub.addTracker(this);
    }

    private String currentTimeSeconds() {
        // Whole seconds as text, with the remainder dropped: 12345678 ms becomes "12345".
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    @Override
    public void onDeviceId(String deviceId) {
        x2_2.A1("deviceId", deviceId);
        // Removes itself after the first id, so later ids are not passed on unless
        // registerListeners adds it again.
        pushManager.removeListener(this);
    }

    @Override
    public void onFeedViewed() {
        x2_2.A1("lastFeedViewDate", currentTimeSeconds());
    }

    @Override
    public void onIssueDownloaded() {
        x2_2.A1("lastIssueDownloadDate", currentTimeSeconds());
    }

    @Override
    public void onUserLoggedChanged(boolean logged) {
        // Sent as the text "true" or "false".
        x2_2.A1("userLogged", Boolean.toString(logged));
    }

    @Override
    public void onNewsstandViewed() {
        x2_2.A1("lastNewsstandViewDate", currentTimeSeconds());
    }

    @Override
    public void onSingleIssuePurchased() {
        x2_2.A1("lastSingleIssuePurchaseDate", currentTimeSeconds());
    }

    @Override
    public void onWebContentViewed() {
        x2_2.A1("lastWebcontentViewDate", currentTimeSeconds());
    }

    @Override
    public void onSubscriptionPurchased() {
        x2_2.A1("lastSubscriptionPurchaseDate", currentTimeSeconds());
    }

    /**
     * Opening a notification always tracks "launchFromPush" first. An intent is started only when
     * a platform URL is configured; with none, or for a link notification without its link,
     * nothing is launched.
     */
    @Override
    public void g(final w1_2 notification) {
        notificationHub.track("launchFromPush", "");

        String platformUrl = configuration.getPlatformUrl();

        if (!StringUtils.isEmpty(platformUrl)) {

            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Android requires this flag when startActivity is called from a context that is not
            // an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // The case is chosen from the value at notification.d().d(); any type other than LINK
            // or MODAL goes to default.
            NotificationType type = NotificationTypeParser.parse(notification.d().d());
            switch (type) {
                case LINK:
                    try {
                        // The link is URL-encoded so it stays inside the url parameter: "a b&c"
                        // becomes "a+b%26c".
                        intent.setData(Uri.parse(platformUrl + "openlink?url=" + URLEncoder.encode(notification.d().d().getString("link"))));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // An unreadable link returns here, before any activity starts.
                        return;
                    }
                    break;
                case MODAL:
                    // The value from notification.d().f() is encoded the same way and sent as the
                    // body parameter.
                    intent.setData(Uri.parse(platformUrl + "showdialog?body=" + URLEncoder.encode(notification.d().f())));
                    break;
                default:
                 // used as a fallback for unhandled types
                    if (!StringUtils.isEmpty(notification.d().g())) {
                        // A non-empty value from notification.d().g() is used in place of the
                        // platform URL.
                        intent.setData(Uri.parse(notification.d().g()));
                    } else {
                        intent.setData(Uri.parse(platformUrl));
                    }
                    break;
            }

            context.startActivity(intent);
        }
    }

    public void registerListeners() {
        // In order, x2_2 receives the context, then the configured push app id, then this handler,
        // and only after that does the device manager get this listener.
        x2_2.M0(context);
        x2_2.D1(configuration.getPushAppId());
        x2_2.G1(this);
        pushManager.addListener(this);
    }

    @Override
    public void onRegistrationResult(boolean value, String info, String name) {

    }

    public void setSubscriptionEnabled(boolean status) {
        // The argument is inverted: enabling the subscription passes false, and disabling it
        // passes true.
        x2_2.F(!status);
    }

}
