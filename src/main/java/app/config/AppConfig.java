/*
 * Holds the app's top-level settings and splits them into sub-configs for device, in-app purchase,
 * account login, promo codes, server-side processing and freepass. setData parses the JSON first
 * and then builds each sub-config from the string under its key, and most getters forward to one
 * of them. Some values are read straight from top-level keys instead, and getEntry and
 * getBillingInfo parse a new object on every call. After setData, coupons is never null, while the
 * other sub-configs stay null when their key is missing.
 */
package app.config;

import com.ralsavia.reader.util.JsonConfig;

import java.util.List;

/**
 * Creates all the Config Objects
 */
public class AppConfig extends JsonConfig<AppConfig> {
    private PromoCodeConfig coupons;
    private InAppPurchaseConfig inappPurchase;

    private AccountConfig appAccountLogin;
    private DeviceConfig device;
    private ServerSideProcessingConfig serverSideProcessing;
    private FreepassConfig freepass;

    public List<String> getEnabledTypesList() {
        // Works only when "appAccountLogin" was present in the data.
        return appAccountLogin.getEnabledTypes();
    }

    public boolean isCouponsEnabled() {
        // After setData coupons is always assigned, so no null check is needed here.
        return coupons.isActive();
    }

    public boolean isDeviceEnabled() {
        return device != null && device.isEnabled();
    }

    public boolean isInappPurchaseEnabled() {
        return inappPurchase.isEnabled();
    }

    public Boolean getAppAccountLoginFlag() {
        return inappPurchase.getAppAccountLoginFlag();
    }

    public boolean isAppAccountLoginEnabled() {
        return appAccountLogin.isEnabled();
    }

    public String getApiKey() {
        // Reads "apiKey" from the account login section, not from the top level.
        return appAccountLogin.getStringForKey("apiKey");
    }

    public boolean isServerSideProcessingEnabled() {
        return serverSideProcessing != null ? serverSideProcessing.isEnabled() : false;
    }

    public String getTrackingId() {
        return appAccountLogin.getStringForKey("trackingId");
    }

    public FormConfig getForm(String name) {
        return appAccountLogin.getForm(name);
    }

    public String getLoginUrl() {
        return appAccountLogin.getLoginUrl();
    }

    public Boolean getPromoEnabled() {
        return inappPurchase.getPromoEnabled();
    }

    public String getTransactionsUrl() { return appAccountLogin.getTransactionsUrl(); }

    public String getProcessUrl() {
        // Empty string unless processing is enabled and "processUrl" exists; the enabled check
        // runs first, so a null serverSideProcessing is never dereferenced here.
        return isServerSideProcessingEnabled() && serverSideProcessing.hasKey("processUrl") ?
                serverSideProcessing.getStringForKey("processUrl") : "";
    }

    public PromoType getPromoType() {
        return coupons.getPromoType();
    }

    public boolean isFreepassEnabled() {
        return freepass != null && freepass.isEnabled();
    }

    public String getFreepassUrl() {
        // Null, not an empty string, when "freepass" was missing.
        return freepass != null ? freepass.getUrl() : null;
    }

    public String getInappPurchaseSecret() {
        return inappPurchase.getSecret();
    }

    public String getCouponsConfig() {
        return coupons.getConfig();
    }

    public String getInappPurchaseConfig() {
        return inappPurchase.getConfig();
    }

    public String getRegisterTransactionUrl() {
        return getStringForKey("registerTransactionUrl");
    }

    public String getRestoreTransactionUrl() {
        return getStringForKey("restoreTransactionUrl");
    }

    public String getFormUrl(String name) {
        return appAccountLogin.getFormUrl(name);
    }

    public String getLogoutUrl() {
        return appAccountLogin.getLogoutUrl();
    }

    public String getDeviceDeletionUrl() {
        return device.getDeletionUrl();
    }

    public String getSyncUrl() {
        return appAccountLogin.getSyncUrl();
    }

    public String getServerSideUrl() {
        return serverSideProcessing.getUrl();
    }

    public String getFreepassKey() {
        return inappPurchase.getFreepassKey();
    }

    public String getDeletionWarningText() {
        return device.getDeletionWarningText();
    }

    public String getSettingsUrl() { return inappPurchase.getSettingsUrl(); }

    /**
     * Each sub-config is set only when its key is present and otherwise stays null. Only
     * serverSideProcessing and device (in their enabled checks) and freepass are null-checked.
     * Getters for device, inappPurchase and appAccountLogin need their keys.
     */
    @Override
    public AppConfig setData(String data) {
        // Parsing runs first so that hasKey and getStringForKey below see the new data.
        AppConfig result = super.setData(data);

        if (hasKey("device")) {
            device = new DeviceConfig().setData(getStringForKey("device"));
        }

        if (hasKey("inappPurchase")) {
            inappPurchase = new InAppPurchaseConfig().setData(getStringForKey("inappPurchase"));
        }

        if (hasKey("appAccountLogin")) {
            appAccountLogin = new AccountConfig().setData(getStringForKey("appAccountLogin"));
        }

        if (hasKey("coupons")) {
            coupons = new PromoCodeConfig().setData(getStringForKey("coupons"));
            coupons.setPromoType(PromoType.DEFAULT);
        }

        // dpmPromoCodes is taken here only when coupons is missing or not enabled.
        if ((coupons == null || !coupons.isEnabled()) && hasKey("dpmPromoCodes")) {
            coupons = new PromoCodeConfig().setData(getStringForKey("dpmPromoCodes"));
            coupons.setPromoType(PromoType.DPM_PROMO_CODE);
        }

        if (hasKey("serverSideProcessing")) {
            serverSideProcessing = new ServerSideProcessingConfig().setData(getStringForKey("serverSideProcessing"));
        }

        if (hasKey("freepass")) {
            freepass = new FreepassConfig().setData(getStringForKey("freepass"));
        }

        // This replaces the coupons chosen above. dpmPromoCodes wins when enabled; otherwise the
        // coupons data is used, or an empty config, with no promo type, if neither key exists.
        PromoCodeConfig _coupons = new PromoCodeConfig();
        PromoCodeConfig _dpmPromoCodes = new PromoCodeConfig();
        if (hasKey("coupons")) {
            _coupons.setData(getStringForKey("coupons"));
            _coupons.setPromoType(PromoType.DEFAULT);
        }

        if (hasKey("dpmPromoCodes")) {
            _dpmPromoCodes.setData(getStringForKey("dpmPromoCodes"));
            _dpmPromoCodes.setPromoType(PromoType.DPM_PROMO_CODE);
        }

        // If both are enabled, the dpmPromoCodes config with DPM_PROMO_CODE wins; if only coupons
        // is enabled, the coupons config with DEFAULT is used; if both are disabled, the coupons
        // config is still used.
        if (_dpmPromoCodes.isEnabled()) {
            coupons = _dpmPromoCodes;
        } else {
            coupons = _coupons;
        }

        return result;
    }

    public Boolean getFormValue() {
        return getBooleanForKey("formValue");
    }

    /**
     * The object under key, null when missing.
     */
    public BillingEntry getEntry(String key) {
        // Each call parses again and returns a new BillingEntry, so changes to one object are not
        // seen by the next call.
        return hasKey(key) ? new BillingEntry().setData(getStringForKey(key)) : null;
    }

    public String getPublicKey() {
        return getStringForKey("publicKey");
    }

    public String getBaseUrl() {
        return getStringForKey("baseUrl");
    }

    /**
     * The "billingInfo" object, null when missing.
     */
    public BillingInfo getBillingInfo() {
        // Like getEntry, every call parses and returns a new BillingInfo.
        return hasKey("billingInfo") ? new BillingInfo().setData(getStringForKey("billingInfo")) : null;
    }

    public Boolean isBillingAvailableFlag() {
        return getBooleanForKey("billingAvailable");
    }

    public String getPublicKeyValue() {
        return getStringForKey("publicKeyValue");
    }

    public boolean isAppAccountLoginEnabledFlag() {
        return getBooleanForKey("appAccountLoginEnabled");
    }

    public String getInappPurchaseUrl() {
        return getStringForKey("inappPurchaseUrl");
    }

    public String getAccountUrl() {
        return getStringForKey("accountUrl");
    }

    public boolean isBillingEnabled() {
        return getBooleanForKey("billingEnabled");
    }
}
