/*
 * Reads analytics settings: setData splits four tracker sections into their own configs and then
 * builds an AnalyticsProvider from the finished config. The package-private getters read keys
 * inside a single tracker section, while the public ones read top-level keys.
 */
package app.config;

import app.analytics.AnalyticsProvider;

import com.ralsavia.reader.util.JsonConfig;

public class AnalyticsConfig extends JsonConfig<AnalyticsConfig> {

    private TrackerConfig google;
    private TrackerConfig flurry;
    private TrackerConfig adobe;
    private TrackerConfig netMetrix;

    private class TrackerConfig extends JsonConfig<TrackerConfig> {}

    private AnalyticsProvider provider;

    String getApiKey() {
        return flurry.getStringForKey("apiKey");
    }

    String getTrackingId() {
        return google.getStringForKey("trackingId");
    }

    String getLanguage() {
        return netMetrix.getStringForKey("language");
    }

    String getOfferName() {
        return netMetrix.getStringForKey("offerName");
    }

    boolean isFlurryEnabled() {
        return flurry.isEnabled();
    }

    boolean isGoogleEnabled() {
        return google.isEnabled();
    }

    boolean isNetMetrixEnabled() {
        return netMetrix.isEnabled();
    }

    @Override
    public AnalyticsConfig setData(String data) {
        AnalyticsConfig result = super.setData(data);
        // Each tracker section is read as a string and parsed again on its own.
        google = new TrackerConfig().setData(getStringForKey("google"));
        flurry = new TrackerConfig().setData(getStringForKey("flurry"));
        adobe = new TrackerConfig().setData(getStringForKey("adobe"));
        netMetrix = new TrackerConfig().setData(getStringForKey("netMetrix"));
        // Runs last, after every tracker field is assigned, so the provider is built from a fully
        // set config.
        provider = AnalyticsProvider.from(this);
        return result;
    }

    public String getAccountId() {
        return getStringForKey("accountId");
    }

    public String getSiteId() {
        return getStringForKey("siteId");
    }

    public boolean isTrackingEnabled() {
        // Reads the top-level "trackingEnabled" key, not any tracker's own flag.
        return getBooleanForKey("trackingEnabled");
    }
}
