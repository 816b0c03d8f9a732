/*
 * Tests configuration loading at app launch against a FileServer. Each test relaunches the app and
 * reads the resulting AppConfiguration. The cases are the default configuration with its loaded
 * broadcast, a served configuration.json, a project configuration picked by a stored projectId,
 * and an update applied once the update service started at launch is run.
 */
package app.config;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ralsavia.android.operanews.R;
import com.ralsavia.paperlitsp.SPApplication;
import com.ralsavia.reader.service.firebase.FirebaseService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import standin.FileServer;
import testing.AppLaunch;
import testing.TestSupport;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ConfigurationManagerTest {

    private final SPApplication app = SPApplication.getInstance();
    private FileServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    @Before
    public void settle() {
        AppLaunch.settle();
    }

    /**
     * Serves the path and content pairs, then relaunches with no saved configuration so the launch
     * fetches from this server.
     */
    private AppConfiguration check(String... files) throws Exception {
        server = TestSupport.serve(files);
        return AppLaunch.relaunch(null).getConfiguration();
    }

    @Test
    public void defaultConfigurationIsAppliedAndAnnouncedUnlessTheServerIsUnreachable() throws Exception {
        // A one-element array so the anonymous receiver can increment a count that the wait
        // lambdas read.
        int[] loaded = {0};
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                loaded[0]++;
            }
        }, new IntentFilter("SPApplication.configurationLoaded"));
        // The server is stopped as soon as it starts, so the launch cannot reach it. The default
        // is still applied and announced once.
        TestSupport.serve().stop();
        AppLaunch.relaunch(null);
        TestSupport.waitFor(() -> loaded[0] == 1);
        assertEquals("support", app.getConfiguration().getSupportValue());

        AppConfiguration c = check("configuration.json", "{support:{value:'remote'},reader:{value:'epub'}}");
        TestSupport.waitFor(() -> loaded[0] == 2);
        assertEquals("remote", c.getSupportValue());
        assertEquals("epub", c.getReaderValue());
        // A configuration fetched from the server carries no markers entry, unlike one applied
        // through applyRemoteConfiguration.
        assertNull(c.getObjectForKey("markers"));
    }

    @Test
    public void storedProjectConfigurationIsFetchedAndTracked() throws Exception {
        // The stored projectId p7 sends the fetch to configuration/p7.json, and the same value
        // becomes the platform key.
        AppLaunch.prefs().edit().putString("projectId", "p7").putString("bundleId", "b7").commit();
        AppConfiguration c = check("configuration/p7.json", "{support:{value:'p7'},feed:{url:'f7'}}");
        TestSupport.waitFor(() -> "f7".equals(c.getFeedUrl()));
        assertEquals("p7", c.getSupportValue());
        assertEquals("p7", c.getPlatformKey());
        assertTrue(ShadowLog.getLogsForTag("Ralsavia").stream().anyMatch(l -> l.msg.equals("EventHub - track projectConfiguration=")));
    }

    @Test
    public void storedUpdateUrlStartsTheServiceWhoseUpdateForTheKioskBundleIdIsApplied() throws Exception {
        // The stored URL template has {server} and {bundleId} placeholders. The served path uses
        // the kiosk_bundle_id resource and not the stored b7, so only that path answers.
        AppLaunch.prefs().edit().putString("FirebaseService.firebaseUrl", "{server}/update/{bundleId}.json")
                .putString("bundleId", "b7").commit();
        AppConfiguration c = check("update/" + app.getString(R.string.kiosk_bundle_id) + ".json",
                "{support:{value:'pushed'},reader:{value:'r'}}");
        TestSupport.waitFor(() -> shadowOf(app).peekNextStartedService() != null);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(FirebaseService.class.getName(), started.getComponent().getClassName());

        // Robolectric records service starts without running them, so the recorded intent is used
        // to create and start the service by hand.
        Robolectric.buildService(FirebaseService.class, started).create().startCommand(0, 1);
        TestSupport.waitFor(() -> "pushed".equals(c.getSupportValue()));
        assertEquals("r", c.getReaderValue());
    }
}
