package app.analytics;

import app.config.AnalyticsConfig;

import org.json.JSONObject;

/**
 * The analytics service the app reports to: the first enabled tracker of the analytics section,
 * in the order google, flurry, adobe, netMetrix; NONE when none is enabled.
 */
public enum AnalyticsProvider {
    GOOGLE("google"),
    FLURRY("flurry"),
    ADOBE("adobe"),
    NET_METRIX("netMetrix"),
    NONE(null);

    private final String key;

    AnalyticsProvider(String key) {
        this.key = key;
    }

    public static AnalyticsProvider from(AnalyticsConfig config) {
        for (AnalyticsProvider provider : values()) {
            if (provider.key != null) {
                Object tracker = config.getObjectForKey(provider.key);
                if (tracker instanceof JSONObject && ((JSONObject) tracker).optBoolean("enabled", false)) {
                    return provider;
                }
            }
        }
        return NONE;
    }
}
