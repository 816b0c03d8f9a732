/*
 * Reads advertising settings: setData splits five ad sections into their own sub-configs, and the
 * getters read URLs and flags from those sections. Each isXEnabled check needs both a non-empty
 * customer URL and an "enabled" value in the same section, and newsstand banners also need at
 * least one entry that passes URL filtering. setData must run before any getter, since the
 * sub-configs are null until then.
 */
package app.config;

import android.util.Patterns;

import androidx.annotation.NonNull;

import app.util.StringUtils;

import com.ralsavia.reader.util.JsonConfig;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class AdsConfig extends JsonConfig<AdsConfig> {

    private AdUnitConfig sponsor;
    private AdUnitConfig interstitial;
    private AdUnitConfig banner;
    private AdUnitConfig newsstandBanners;
    private AdUnitConfig programmatic;

    /**
     * A section wrapper with no behaviour of its own; it only reuses the parent's key lookups.
     */
    private class AdUnitConfig extends JsonConfig<AdUnitConfig> {}

    private AdUnitConfig createAdUnit(String data) {
        return new AdUnitConfig().setData(data);
    }

    @Override
    public AdsConfig setData(String data) {
        AdsConfig result = super.setData(data);
        // Each section is read as a string from this config and parsed again as its own object;
        // the "programmaticAdv" key feeds the programmatic field.
        sponsor = createAdUnit(getStringForKey("sponsor"));
        interstitial = createAdUnit(getStringForKey("interstitial"));
        banner = createAdUnit(getStringForKey("banner"));
        newsstandBanners = createAdUnit(getStringForKey("newsstandBanners"));
        programmatic = createAdUnit(getStringForKey("programmaticAdv"));
        return result;
    }

    public String getBannerCustomerUrl() {
        return banner.getStringForKey("customerUrl");
    }

    public String getInterstitialCustomerUrl() {
        return interstitial.getStringForKey("customerUrl");
    }

    @NonNull
    public ArrayList<String> getNewsstandBannerUrls() {
        ArrayList<String> urls = new ArrayList<>();
        // A missing key or a non-array value leaves the list empty.
        Object array = newsstandBanners.getObjectForKey("customerUrls");

        if (array != null && array instanceof JSONArray) {
            int size = ((JSONArray) array).length();
            for (int i = 0; i < size; i++) {
                try {
                    // A non-string element throws ClassCastException, which is caught below, so
                    // only that element is skipped.
                    String url = (String) ((JSONArray) array).get(i);

                    // An entry of only spaces is dropped here; one with spaces around a URL is
                    // trimmed and then must fully match Patterns.WEB_URL to be kept.
                    if (!StringUtils.isEmpty(url) && url.replace(" ", "").length() > 0) {
                        url = url.trim();
                        if (Patterns.WEB_URL.matcher(url).matches()) {
                            urls.add(url);
                        }
                    }
                } catch (JSONException | ClassCastException e) {
                    e.printStackTrace();
                }
            }
        }
        return urls;
    }

    public String getSettingsFileUrl() {
        return programmatic.getStringForKey("settingsFileUrl");
    }

    public String getSponsorCustomerUrl() {
        return sponsor.getStringForKey("customerUrl");
    }

    public boolean isAdsEnabled() {
        // The customer URL is checked first, so "enabled" is read only when a URL exists.
        return !StringUtils.isEmpty(getSponsorCustomerUrl()) && (boolean) sponsor.getObjectForKey("enabled");
    }

    public boolean isBannerEnabled() {
        return !StringUtils.isEmpty(getBannerCustomerUrl()) && (boolean) banner.getObjectForKey("enabled");
    }

    public boolean isInterstitialEnabled() {
        return !StringUtils.isEmpty(getInterstitialCustomerUrl()) && (boolean) interstitial.getObjectForKey("enabled");
    }

    public String getRefreshInterval() {
        // Returned as the raw string; no number is parsed here.
        return interstitial.getStringForKey("refresh");
    }

    public boolean hasNewsstandBanners() {
        // Checks run in order and stop at the first false, so the URL list is built only when the
        // section has data and is enabled.
        return newsstandBanners.hasData()
                && (boolean) newsstandBanners.getObjectForKey("enabled")
                && getNewsstandBannerUrls().size() > 0;
    }

    public boolean isEnabledFlag() {
        // Delegates to the inherited isEnabled of this top-level config.
        return isEnabled();
    }
}
