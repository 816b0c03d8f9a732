/*
 * Applies a configuration update that arrives as a broadcast. The broadcast manager, the shared
 * AppConfiguration and the FirebaseHandler are given once to the constructor and reused for every
 * broadcast. For each one, onReceive passes the configuration and the JSON to the handler, so the
 * same configuration object is updated each time.
 */
package app.config;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ralsavia.reader.service.firebase.FirebaseService;

import strings.StringTools;

/**
 * Receives "FirebaseService.configurationUpdate", applies its configuration JSON through the
 * FirebaseHandler, then sends "SPApplication.configurationLoaded" unless the update is silent.
 */
public class ConfigurationReceiver extends BroadcastReceiver {

    private final LocalBroadcastManager broadcastManager;
    private final AppConfiguration configuration;
    private final FirebaseHandler firebaseHandler;

    public ConfigurationReceiver(LocalBroadcastManager broadcastManager, AppConfiguration configuration,
                                 FirebaseHandler firebaseHandler) {
        this.broadcastManager = broadcastManager;
        this.configuration = configuration;
        this.firebaseHandler = firebaseHandler;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String json = intent.getStringExtra(FirebaseService.EXTRA_CONFIGURATION);
        // An absent or empty JSON extra ends the call here, so the handler does not run and the
        // loaded broadcast is not sent.
        if (StringTools.isEmpty(json)) {
            return;
        }
        firebaseHandler.handleUpdate(configuration, json);
        // The silent extra defaults to false, so an update is announced unless its sender sets the
        // flag.
        if (!intent.getBooleanExtra(FirebaseService.EXTRA_SILENT, false)) {
            broadcastManager.sendBroadcast(new Intent("SPApplication.configurationLoaded"));
        }
    }
}
