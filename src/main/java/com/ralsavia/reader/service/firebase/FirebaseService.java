package com.ralsavia.reader.service.firebase;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import firebase.FirebaseConfigurationNotifier;
import strings.StringTools;

/**
 * Takes a configuration update URL from its intent's data and reports it through
 * FirebaseConfigurationNotifier, whose listener fetches and applies it.
 */
public class FirebaseService extends Service {

    /** Local broadcast carrying a fetched configuration update. */
    public static final String ACTION_CONFIGURATION_UPDATE = "FirebaseService.configurationUpdate";
    /** String extra: the update's configuration JSON. */
    public static final String EXTRA_CONFIGURATION = "FirebaseService.configuration";
    /** Boolean extra: true when no "SPApplication.configurationLoaded" should follow the update. */
    public static final String EXTRA_SILENT = "FirebaseService.silent";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String url = intent != null ? intent.getDataString() : null;
        if (!StringTools.isEmpty(url)) {
            FirebaseConfigurationNotifier.getInstance().notifyUpdate(url);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
