/*
 * Gives typed access to the in-app purchase settings. The two flags come back as boxed Boolean
 * values and the four settings as strings. Each getter looks up its own JSON key in the inherited
 * data.
 */
package app.config;

import com.ralsavia.reader.util.JsonConfig;

/**
 * The "inappPurchase" object of the "billing" section.
 */
public class InAppPurchaseConfig extends JsonConfig<InAppPurchaseConfig> {

    public Boolean getAppAccountLoginFlag() {
        return getBooleanForKey("appAccountLogin");
    }

    public Boolean getPromoEnabled() {
        return getBooleanForKey("promoEnabled");
    }

    public String getSecret() {
        return getStringForKey("secret");
    }

    public String getConfig() {
        return getStringForKey("config");
    }

    public String getFreepassKey() {
        return getStringForKey("freepassKey");
    }

    public String getSettingsUrl() {
        return getStringForKey("settingsUrl");
    }
}
