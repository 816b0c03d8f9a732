package remote;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.config.AppConfiguration;

import com.ralsavia.reader.service.firebase.FirebaseService;
import com.ralsavia.reader.util.StreamUtil;
import com.ralsavia.reader.util.UrlUtils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import logging.Logger;
import model.RemoteConfiguration;
import strings.StringTools;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches configurations over HTTP from the platform URL of the app's configuration:
 * "configuration.json" (default) and "configuration/<projectId>.json" (a project's). A server that
 * can't be reached or answers anything but a JSON object gives an empty configuration, which
 * merges as a no-op.
 */
public class ConfigurationSource {

    private static final int TIMEOUT_MS = 10000;

    private final Context context;
    private final AppConfiguration configuration;
    private volatile String token;

    public ConfigurationSource(Context context, AppConfiguration configuration) {
        this.context = context;
        this.configuration = configuration;
    }

    /**
     * The push token, sent with each request as the header "X-Push-Token".
     */
    public void setToken(String token) {
        this.token = token;
    }

    public RemoteConfiguration getConfiguration() {
        return fetchConfiguration(configuration.getPlatformUrl() + "configuration.json");
    }

    public RemoteConfiguration getConfigurationFor(String projectId) {
        return fetchConfiguration(UrlUtils.replaceParam(configuration.getPlatformUrl()
                + "configuration/{projectId}.json", "{projectId}", projectId, true));
    }

    /**
     * Fetches the update at url ({bundleId} filled with bundleId) and sends it as the local
     * broadcast "FirebaseService.configurationUpdate", which ConfigurationReceiver applies. False
     * when nothing was fetched or the answer is not a JSON object.
     */
    public boolean applyConfiguration(String url, String bundleId, boolean silent) {
        String json = fetch(UrlUtils.resolve(UrlUtils.replaceParam(url, "{bundleId}", bundleId, true)));
        if (json == null) {
            return false;
        }
        try {
            new JSONObject(json);
        } catch (JSONException e) {
            Logger.warn("ConfigurationSource - invalid configuration update from " + url);
            return false;
        }
        Intent intent = new Intent(FirebaseService.ACTION_CONFIGURATION_UPDATE);
        intent.putExtra(FirebaseService.EXTRA_CONFIGURATION, json);
        intent.putExtra(FirebaseService.EXTRA_SILENT, silent);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        return true;
    }

    private RemoteConfiguration fetchConfiguration(String url) {
        String json = fetch(UrlUtils.resolve(url));
        if (json != null) {
            try {
                return new RemoteConfiguration(new JSONObject(json));
            } catch (JSONException e) {
                Logger.warn("ConfigurationSource - invalid configuration from " + url);
            }
        }
        return new RemoteConfiguration();
    }

    /** The body of a 200 answer, or null. */
    private String fetch(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            if (!StringTools.isEmpty(token)) {
                connection.setRequestProperty("X-Push-Token", token);
            }
            String authorization = configuration.getPlatformAuthorization();
            if (!StringTools.isEmpty(authorization)) {
                connection.setRequestProperty("Authorization", authorization);
            }
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                Logger.warn("ConfigurationSource - HTTP " + code + " from " + url);
                return null;
            }
            return StreamUtil.readStream(connection.getInputStream(), "UTF-8");
        } catch (IOException | RuntimeException e) {
            Logger.warn("ConfigurationSource - cannot fetch " + url + ": " + e.getMessage());
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
