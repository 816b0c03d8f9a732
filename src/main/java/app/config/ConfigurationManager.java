/*
 * Runs configuration loading off the caller's thread and wires up later remote updates. A check
 * passes the stored push token to the ConfigurationSource, fetches either the stored project's
 * configuration or the default one, and applies it to the shared AppConfiguration. Then it
 * registers a Firebase listener. With a stored Firebase URL it registers a broadcast receiver and
 * starts FirebaseService; without one it broadcasts "SPApplication.configurationLoaded" at once.
 * Each update URL the listener receives is fetched on the executor, and the result sets the
 * configuration's loaded flag.
 */
package app.config;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ralsavia.reader.activity.PPSignInActivity;
import com.ralsavia.reader.service.firebase.FirebaseService;
import com.ralsavia.reader.util.UrlUtil;

import firebase.FirebaseConfigurationNotifier;
import logging.Logger;
import model.RemoteConfiguration;
import remote.ConfigurationSource;
import com.ralsavia.android.operanews.R;
import strings.StringTools;
import tasks.ReceiverFactory;
import tasks.TaskExecutor;
import tracking.AnalyticsTracker;

/**
 * Loads the configuration and listens for its updates
 */

public class ConfigurationManager
{
    private AppConfiguration configuration;
    private ConfigurationSource configurationSource;
    private AnalyticsTracker analytics;
    private final TaskExecutor executor;
    private ReceiverFactory receiverFactory;
    private FirebaseHandler firebaseHandler;

    public ConfigurationManager(AppConfiguration configuration,
                                ConfigurationSource configurationSource,
                                AnalyticsTracker analytics,
                                TaskExecutor executor,
                                ReceiverFactory receiverFactory,
                                FirebaseHandler firebaseHandler) {
        this.configuration = configuration;
        this.configurationSource = configurationSource;
        this.analytics = analytics;
        this.executor = executor;
        this.receiverFactory = receiverFactory;
        this.firebaseHandler = firebaseHandler;
    }

    /**
     * Loads the whole configuration in a background thread
     */
    public void checkForConfigurationUpdates(Context context, Boolean useSplashScreen) {
        Logger.debug("ConfigurationManager - checkForConfigurationUpdates()");
        // The whole check runs on the executor, so the caller returns at once.
        executor.execute(() -> checkForUpdates(context, useSplashScreen));
    }

    public boolean isConfigurationActive() {
        // Reads the platform merger flag, the same flag that makes getBundleIdentifier use the
        // stored bundle ID.
        return configuration.isBillingEnabled();
    }

    private void checkForUpdates(Context context, Boolean useSplashScreen) {
        SharedPreferences preferences = context.getSharedPreferences("Ralsavia", Context.MODE_PRIVATE);

        // The token is set on the source before the fetch below; an empty stored token leaves the
        // source unchanged.
        loadFirebaseToken(preferences);

        RemoteConfiguration defaultConfiguration = loadProjectConfiguration(preferences);

        applyUpdate(defaultConfiguration, preferences, context, useSplashScreen);
    }

    private void applyUpdate(RemoteConfiguration defaultConfiguration, SharedPreferences preferences, Context context, Boolean useSplashScreen) {
        // The fetched configuration is merged, parsed and saved before the listener is registered,
        // so updates are applied on top of it.
        configuration.applyRemoteConfiguration(defaultConfiguration);
        registerFirebaseListener(context, preferences, useSplashScreen);
    }

    @NonNull
    private String getStoredBundleId(SharedPreferences preferences) {
        return preferences.getString("bundleId", "");
    }

    @NonNull
    private String getDefaultBundleId(Context context) {
        return context.getResources().getString(R.string.kiosk_bundle_id);
    }

    private RemoteConfiguration loadProjectConfiguration(SharedPreferences preferences) {
        RemoteConfiguration defaultConfiguration;
        // With a stored project ID, analytics is tracked, and the platform key and bundle ID
        // (empty when none is stored) are set before that project's configuration is fetched. The
        // platform object is not rebuilt by the later re-parse, so these values persist.
        if (preferences.contains("projectId")) {
            analytics.track();

            String prjId = preferences.getString("projectId", "");
            configuration.setPlatformKeyValue(prjId);
            String bundleId = getStoredBundleId(preferences);
            configuration.setPlatformBundleId(bundleId);

            Logger.debug("checkForConfigurationUpdates - projectId found in preferences: prjId=" +
                    prjId + " and bundleId=" + bundleId);

            defaultConfiguration = configurationSource.getConfigurationFor(prjId);
        } else {
            Logger.debug("checkForConfigurationUpdates - projectId not found in preferences");
            defaultConfiguration = configurationSource.getConfiguration();
        }

        return defaultConfiguration;
    }

    private void loadFirebaseToken(SharedPreferences preferences) {
        String firebaseToken = preferences.getString(PPSignInActivity.PREF_KEY_FIREBASE_TOKEN, "");
        if (!StringTools.isEmpty(firebaseToken)) {
            configurationSource.setToken(firebaseToken);
        }
    }

    private void registerFirebaseListener(Context context, SharedPreferences preferences, Boolean useSplashScreen) {
        FirebaseConfigurationNotifier.getInstance().setListener(new FirebaseConfigurationNotifier.Listener() {
            @Override
            public void onUpdateReceived(String url) {
                // Each update is fetched on the executor rather than on the notifier's thread.
                executor.execute(() -> fetchConfiguration(context, preferences, url, useSplashScreen));
            }

            @Override
            public void onResult(boolean success, String errorMessage, String provider) {

            }
        });
        String firebaseUrl = preferences.getString("FirebaseService.firebaseUrl", "");
        if (!StringTools.isEmpty(firebaseUrl)) {
            startFirebaseService(context, firebaseUrl);
        } else {
            // no Firebase URL: notify that the configuration is loaded
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("SPApplication.configurationLoaded"));
        }
    }

    private void startFirebaseService(Context context, String url) {
        // The receiver is registered before the service starts, so a configuration-update
        // broadcast from the service finds it in place.
        registerConfigurationReceiver(context);
        launchFirebaseService(context, url);
    }

    private void launchFirebaseService(Context context, String url) {
        Intent intent = new Intent(context, FirebaseService.class);
        // The stored URL passes through UrlUtil.format and becomes the intent's data.
        intent.setData(Uri.parse(UrlUtil.format(url)));
        context.startService(intent);
    }

    private void fetchConfiguration(Context context, SharedPreferences preferences, String url, Boolean useSplashScreen) {
        try {
            String bundleId = getBundleIdentifier(context, preferences);
            // The splash-screen flag is passed inverted. A false result marks the configuration as
            // not loaded, and an exception leaves the flag unchanged.
            boolean configLoaded = configurationSource.applyConfiguration(url, bundleId, !useSplashScreen);
            configuration.setConfigurationLoaded(configLoaded);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    private String getBundleIdentifier(Context context, SharedPreferences preferences) {
        String bundleId;

        // With the platform merger flag on, the bundle ID stored in preferences is used (possibly
        // empty); otherwise the kiosk_bundle_id resource.
        if (configuration.isBillingEnabled()) {
            bundleId = getStoredBundleId(preferences);
        } else {
            bundleId = getDefaultBundleId(context);
        }
        return bundleId;
    }

    private void registerConfigurationReceiver(Context context) {
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(context);
        ConfigurationReceiver receiver = new ConfigurationReceiver(broadcastManager, configuration, firebaseHandler);
        broadcastManager.registerReceiver(receiver,
                new IntentFilter("FirebaseService.configurationUpdate"));
    }
}
