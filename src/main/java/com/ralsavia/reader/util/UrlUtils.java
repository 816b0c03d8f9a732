package com.ralsavia.reader.util;

import android.content.Context;

import com.ralsavia.android.operanews.R;
import com.ralsavia.paperlitsp.SPApplication;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import app.config.AppConfiguration;

/**
 * Fills the placeholders of configured URLs: {server} from the system property "ralsavia.server"
 * (default http://localhost:8089), {projectId} from the platform key, {bundleId} from the stored
 * bundle id (else the kiosk bundle id) and {target} with "android".
 */
public class UrlUtils {

    public static final String SERVER_PROPERTY = "ralsavia.server";
    public static final String DEFAULT_SERVER = "http://localhost:8089";

    /**
     * The URL with its placeholders filled; null for null. Placeholders whose value is unknown
     * (no application yet) are left in place.
     */
    public static String resolve(String url) {
        return resolve(url, true);
    }

    private static String resolve(String url, boolean fillBundleId) {
        if (url == null) {
            return null;
        }
        String server = System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER);
        if (server.endsWith("/")) {
            server = server.substring(0, server.length() - 1);
        }
        String result = url.replace("{server}", server).replace("{target}", "android");

        SPApplication application = SPApplication.getInstance();
        AppConfiguration configuration = application != null ? application.getConfiguration() : null;
        if (configuration != null) {
            result = replaceParam(result, "{projectId}", configuration.getPlatformKey(), true);
            if (fillBundleId) {
                result = replaceParam(result, "{bundleId}", getBundleId(application), true);
            }
        }
        return result;
    }

    /**
     * The resolved URL, trimmed, with {bundleId} left for the update's own bundle id; "" for null.
     */
    public static String format(String url) {
        String resolved = resolve(url, false);
        return resolved == null ? "" : resolved.trim();
    }

    /**
     * Replaces each placeholder with the value, URL-encoded when encode is true; a null value
     * gives "".
     */
    public static String replaceParam(String url, String placeholder, String value, boolean encode) {
        if (url == null || placeholder == null) {
            return url;
        }
        String replacement = value == null ? "" : value;
        if (encode) {
            try {
                replacement = URLEncoder.encode(replacement, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return url.replace(placeholder, replacement);
    }

    private static String getBundleId(Context context) {
        String bundleId = context.getSharedPreferences("Ralsavia", Context.MODE_PRIVATE)
                .getString("bundleId", "");
        return bundleId.isEmpty() ? context.getString(R.string.kiosk_bundle_id) : bundleId;
    }
}
