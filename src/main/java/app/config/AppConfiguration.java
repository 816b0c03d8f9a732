/*
 * Holds the app's whole JSON configuration and exposes it through typed accessors grouped by
 * section. The constructor builds it in a fixed order: the phone or tablet settings asset becomes
 * the base data, and a saved copy from an earlier remote update is merged over it. parseSections
 * then splits the merged JSON into per-section objects, and a legacy key set is built last from
 * those sections. Later remote or raw updates merge into the same data and re-run parseSections.
 * Shared preferences also hold small per-user values: the onboarding flag, the rating counter and
 * purchased bundles.
 */
package app.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

import com.ralsavia.paperlitcore.configuration.ToolbarCommand;
import com.ralsavia.reader.util.JsonConfiguration;
import com.ralsavia.reader.util.StreamUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.layout.DisplayInfo;
import legacy.LegacyConfiguration;
import logging.Logger;
import model.NewsstandLayout;
import model.RemoteConfiguration;
import com.ralsavia.android.operanews.R;
import strings.StringTools;

import org.json.JSONException;
import org.json.JSONObject;

public class AppConfiguration extends JsonConfiguration<AppConfiguration>
{
    /**
     * Kept for building the newsstand layout section and context-based toolbar commands, and for
     * the package lookup while loading the saved copy.
     */
    private Context context;

    private FeedConfig feed;
    private ReaderConfig reader;
    private WebContentsConfig webContents;
    /**
     * Parsed from the text of the "newsstand" key; it serves URLs, flags and search templates.
     */
    private IssuesConfiguration newsstand;
    private MenuConfig menu;
    private UiConfig ui;
    private AppConfig billing;
    private AdsConfig advertising;
    private AnalyticsConfig analytics;
    private BehaviourConfig behaviours;
    private SupportConfig support;
    private StartupConfig startup;
    private WhitelistConfig whitelist;
    private GalleryConfig gallery;
    /**
     * Also gated by the "newsstand" key but built from the context alone; it serves layout and
     * metrics.
     */
    private NewsstandConfig newsstandConfiguration;

    /**
     * These four sections are created only while their field is still null, so they are built once
     * and then kept across re-parses.
     */
    private PlatformConfig platform;
    private ReportsConfig reports;
    private PaywallConfig paywall;
    private CustomBehavioursConfig customBehaviours;
    private HeadersConfig headers;
    private FeaturedArticlesConfig featuredArticles;
    private RalsaviaFeedsConfig ralsaviaFeeds;

    /**
     * Held only in memory, so every new instance starts with no rating pending.
     */
    private boolean ratingPending;
    private SharedPreferences preferences;

    private String appName;
    private String appTitle;

    /**
     * Set by ConfigurationManager from the result of a remote fetch.
     */
    private boolean configurationLoaded;

    /**
     * Each step needs the one before it: parseSections must follow the merge of the saved copy so
     * sections reflect it. loadLegacyConfiguration reads the billing and advertising sections that
     * parseSections creates.
     */
    public AppConfiguration(Context context, DisplayInfo.DisplayType displayType) {
        this.context = context;
        AssetManager assetManager = context.getAssets();
        String configString = loadSettings(assetManager, displayType);
        setData(configString);

        this.appName = context.getString(R.string.pack);
        this.appTitle = context.getString(R.string.app_name);

        // Must be assigned before loadSavedConfiguration, which reads and may clear the saved copy
        // through it.
        preferences = context.getSharedPreferences("Ralsavia", Context.MODE_PRIVATE);

        String savedConfiguration = loadSavedConfiguration();
        restoreSavedConfiguration(savedConfiguration);

        parseSections();
        loadLegacyConfiguration(context);
    }

    /**
     * Keys for disabled features are left out of the object rather than written with an empty
     * value.
     */
    private void putIfEnabled(JSONObject object, boolean enabled, String key, String value)
            throws JSONException {

        if (enabled) {
            object.put(key, value);
        }
    }

    @SuppressWarnings({"CharsetObjectCanBeUsed"})
    private String loadSettings(AssetManager assetManager, DisplayInfo.DisplayType displayType)
    {
        // DISPLAY_PHONE reads "settings.phone"; every other display type reads "settings.tablet".
        String suffix = (displayType == DisplayInfo.DisplayType.DISPLAY_PHONE) ? ".phone" : ".tablet";
        String content = null;
        try {
            InputStream open = assetManager.open("settings" + suffix);
            content = StreamUtil.readStream(open, "UTF-8");
        } catch (IOException e) {
            // A missing or unreadable asset is logged and yields an empty string, and the
            // constructor carries on.
            Logger.error("Failed to load settings from assets");
            content = "";
        }
        return content;
    }

    /**
     * A section is rebuilt from the current merged data only when its key is present. An absent
     * key leaves the previous object in place, or null on the first pass. Getters that dereference
     * a section without a null check need that section to exist.
     */
    private void parseSections()
    {
        if (hasKey("newsstand"))
        {
            newsstandConfiguration = new NewsstandConfig(context);
        }

        if (hasKey("behaviours")){
            behaviours = new BehaviourConfig().setData(getStringForKey("behaviours"));
        }

        if (hasKey("billing")) {
            billing = new AppConfig().setData(getStringForKey("billing"));
        }

        if (hasKey("advertising")) {
            advertising = new AdsConfig().setData(getStringForKey("advertising"));
        }

        if (hasKey("analytics")) {
            analytics = new AnalyticsConfig().setData(getStringForKey("analytics"));
        }

        if (hasKey("support")) {
            support = new SupportConfig().setData(getStringForKey("support"));
        }

        if (hasKey("whitelist")) {
            whitelist = new WhitelistConfig().setData(getStringForKey("whitelist"));
        }

        if (hasKey("newsstand")) {
            newsstand = new IssuesConfiguration().setData(getStringForKey("newsstand"));
        }

        if (hasKey("ui")) {
            ui = new UiConfig().setData(getStringForKey("ui"));

            // The menu comes from a key chosen by the UI type: a TABBAR UI reads the "tabbar"
            // section, any other type reads "menu". The menu is only built when a "ui" section
            // exists.
            String key = "menu";
            if (ui.getType() == UiConfig.UiType.TABBAR) {
               key = "tabbar";
            }

            menu = new MenuConfig().setData(getStringForKey(key));
        }

        if (hasKey("feed")) {
            feed = new FeedConfig().setData(getStringForKey("feed"));
        }
        if (hasKey("reader")) {
            reader = new ReaderConfig().setData(getStringForKey("reader"));
        }
        if (hasKey("webContents")) {
            webContents = new WebContentsConfig().setData(getStringForKey("webContents"));
        }
        if (hasKey("gallery")) {
            gallery = new GalleryConfig().setData(getStringForKey("gallery"));
        }
        if (hasKey("startup")) {
            startup = new StartupConfig().setData(getStringForKey("startup"));
        }
        // Built even when the key is absent, but only while null. Later re-parses keep the object,
        // so values set through setPlatformKeyValue and setPlatformBundleId persist, and later
        // merged data does not rebuild these sections.
        if (platform == null) {
            platform = new PlatformConfig().setData(getStringForKey("platform"));
        }
        if (reports == null) {
            reports = new ReportsConfig().setData(getStringForKey("reports"));
        }
        if (paywall == null) {
            paywall = new PaywallConfig().setData(getStringForKey("paywall"));
        }
        if (customBehaviours == null) {
            customBehaviours = new CustomBehavioursConfig().setData(getStringForKey("customBehaviours"));
        }
        if (hasKey("headers")) {
            headers = new HeadersConfig().setData(getStringForKey("headers"));
        }
        if (hasKey("featuredArticles")) {
            featuredArticles = new FeaturedArticlesConfig().setData(getStringForKey("featuredArticles"));
        }
        if (hasKey("ralsaviaFeeds")) {
            ralsaviaFeeds = new RalsaviaFeedsConfig().setData(getStringForKey("ralsaviaFeeds"));
        }
    }

    private boolean isBannerAdEnabled() {
        return advertising.isBannerEnabled();
    }

    public String getAdvertisingBannerUrl() {
        return advertising.getBannerCustomerUrl();
    }

    public String getNewsstandCategoriesUrl() {
        return newsstand.getPublicationsCategoriesUrl();
    }

    @NonNull
    public List<ToolbarCommand> getReaderToolbarCommands() {
        return toToolbarCommands(reader);
    }

    /**
     * Returns true at the first enabled header item; false when the section is missing, has no
     * headers, or none are enabled. The local list shadows the field.
     */
    public boolean hasCustomBehaviourEnabled() {
        boolean response = false;

        if (headers != null && headers.hasHeaders()) {
            ArrayList<HeaderItem> headers = this.headers.getHeaders();
            int itemCount = headers.size();
            for (int i = 0; i < itemCount; i++) {
                if (headers.get(i).isEnabled()) {
                    response = true;
                    break;
                }
            }
        }
        return response;
    }

    public String getIssuesPagesUrl() {
        return newsstand.getIssuesPagesUrl();
    }

    private boolean isAnalyticsActive() {
        return analytics != null && analytics.isGoogleEnabled();
    }

    public boolean isNewsstandDownloadAuthorized() {
        return newsstand != null && newsstand.hasIssueDownloadAuthorization();
    }

    public boolean isAnalyticsSelected() {
        return analytics != null && analytics.isNetMetrixEnabled();
    }

    public String getIssuesUrl() {
        return newsstand.getIssuesUrl();
    }

    public boolean isSupportEnabled() {
        return support.isActive();
    }

    public String getSupportValue() {
        return support.getValue();
    }

    public String getMyIssuesUrl() {
        return newsstand.getMyIssuesUrl();
    }

    /**
     * False until setOnboardingShown has stored a value.
     */
    public Boolean getOnboardingShown() {
        if (preferences != null) {
            return preferences.getBoolean("PREF_KEY_ONBOARDING_SHOWN", false);
        }

        return false;
    }

    public void setOnboardingShown(Boolean shown) {
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("PREF_KEY_ONBOARDING_SHOWN", shown);
            editor.apply();
        }
    }

    public String getPublicationsUrl() {
        return newsstand.getPublicationsUrl();
    }

    public boolean isAnalyticsPreviewEnabled() {
        return newsstand.isIssuePreviewEnabled();
    }


    public boolean hasStartupMedia() {
        return !StringTools.isEmpty(startup.getMediaUrl());
    }

    public String getSearchUrl() {
        return newsstand.getSearchUrl();
    }

    public List<ToolbarCommand> getFeedToolbarCommands() {
        return toToolbarCommands(feed);
    }

    @NonNull
    public List<ToolbarCommand> getNewsstandToolbarCommands() {
        return toToolbarCommands(newsstand);
    }

    /**
     * Reads the stored count, adds one and writes it back; apply() updates the in-memory
     * preferences at once and writes to disk asynchronously.
     */
    public void increaseInAppRatingCounter() {
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            int counter = preferences.getInt("PREF_KEY_IN_APP_RATING_DIALOG_COUNTER", 0);
            counter++;
            editor.putInt("PREF_KEY_IN_APP_RATING_DIALOG_COUNTER", counter);
            editor.apply();

            Logger.debug("increaseInAppRatingCounter - new value: " + counter);
        }
    }

    @NonNull
    public List<ToolbarCommand> getWebContentsCommands() {
        return toToolbarCommands(webContents);
    }

    /**
     * The section must not be null; reader, feed, newsstand and webContents pass through here. A
     * section without data yields an immutable empty list. Otherwise the default factory builds
     * the commands without the context, unlike getToolbarCommands.
     */
    @NonNull
    private List<ToolbarCommand> toToolbarCommands(JsonConfiguration config) {
        if (config.hasData()) {
            return ToolbarCommandFactory.createDefault(config);
        } else {
            return Collections.emptyList();
        }
    }

    public String getIssueVariantPagesUrl() {
        return newsstand.getIssueVariantPagesUrl();
    }

    public String getVariantAssetsUrl() {
        return newsstand.getVariantAssetsUrl();
    }

    private boolean isInterstitialEnabled() {
        return advertising.isInterstitialEnabled();
    }

    public Boolean getBillingSupported() {
        return billing.getFormValue();
    }

    public String getBillingValue(String value) {
        return billing.getFormUrl(value);
    }

    public BillingEntry getBillingEntry(String key) {
        return billing.getEntry(key);
    }

    public String getEmptyValue() {
        return "";
    }

    public List<String> getNewsstandSearchUrls() {
        return newsstand.getTemplates();
    }

    public boolean isBillingPurchasable() {
        return billing.isDeviceEnabled();
    }

    public boolean isBillingReady() {
        return billing.isServerSideProcessingEnabled();
    }

    public String getNewsstandBaseUrl() {
        return newsstand.getWebStoreUrl();
    }

    public String getBillingKey() {
        return billing.getApiKey();
    }

    public boolean isBillingActive() {
        return billing.isInappPurchaseEnabled();
    }

    public String getFreepassUrl() {
        return billing.getFreepassUrl();
    }

    public String getBillingStoreUrl() {
        return billing.getProcessUrl();
    }

    public String getBillingPublicKey() {
        return billing.getPublicKey();
    }

    public String getBillingPlatformUrl() {
        // Joins the billing base URL and platform key with a slash, e.g. base "B" and key "K" give
        // "B/K".
        return billing.getBaseUrl() + "/" + getPlatformKey();
    }

    @NonNull
    public List<WebContentItem> getWebContents() {
        // Callers get an immutable empty list when web contents are disabled.
        List<WebContentItem> contents = Collections.emptyList();
        if (webContents.isEnabled()) {
            contents = webContents.getItems();
        }
        return contents;
    }

    public void buildLayout(String date, String orientation , DisplayMetrics metrics,
                            DisplayInfo.DisplayType displayType) {

        // Needs the "newsstand" key to have been present, since that is the only place
        // newsstandConfiguration is created.
        newsstandConfiguration.createLayout(date, orientation , metrics, displayType).render();
    }

    public String getBillingProductId() {
        return billing.getTrackingId();
    }

    public String getCustomBehaviourValue() {
        return customBehaviours.getValue();
    }

    public String getRalsaviaFeedsUrl() {
        String url = null;
        if (ralsaviaFeeds != null) {
            url = ralsaviaFeeds.getUrl();
        }
        return url;
    }

    public String getLoginUrl() {
        String value = null;
        if (billing != null) {
            value = billing.getLoginUrl();
        }
        return value;
    }

    public String getBillingSecret() {
        return billing.getInappPurchaseSecret();
    }

    public String getGalleryUrl() {
        return gallery.getUrl();
    }

    public String getAdvertisingSettingsFileUrl() {
        return advertising.getSettingsFileUrl();
    }

    public void resetInAppRatingCounter() {
        Logger.debug("resetInAppRatingCounter");

        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("PREF_KEY_IN_APP_RATING_DIALOG_COUNTER", 0);
            editor.apply();
        }
    }

    /**
     * Traced with threshold 3 and a fresh counter: the first three calls see 0, 1 and 2, return
     * false and raise the counter to 3. The fourth returns true. A threshold of 0 always returns
     * false, and a counter above the threshold returns false without changing.
     */
    public Boolean shouldShowInAppRatingDialog() {
        if (preferences != null) {
            int counter = preferences.getInt("PREF_KEY_IN_APP_RATING_DIALOG_COUNTER", 0);
            if (getInAppRatingThreshold() == 0) {
                return Boolean.FALSE;
            }
            // The counter is not incremented on this path, so every call returns true until
            // resetInAppRatingCounter sets it back to 0.
            if (counter == getInAppRatingThreshold()) {
                Logger.debug("shouldShowInAppRatingDialog - true - counter: " + counter);
                return Boolean.TRUE;
            }
            Logger.debug("shouldShowInAppRatingDialog - false - counter: " + counter);
            if (counter < getInAppRatingThreshold()) {
                increaseInAppRatingCounter();
            }
            return Boolean.FALSE;
        }
        return Boolean.FALSE;
    }

    public int getInAppRatingThreshold() {
        return behaviours.getInAppRatingThreshold();
    }

    public boolean isDownloadEnabled() {
        return reader.isDownloadEnabled();
    }

    public String getUiType() {
        return ui.getTemplateUrl();
    }

    /**
     * The billing marker goes on the remote configuration before its text is merged. Only
     * NullPointerException and IllegalArgumentException are caught. A failure in merging or
     * parsing skips the remaining steps, so that update is not saved.
     */
    void applyRemoteConfiguration(RemoteConfiguration configuration) {
        try {
            addBillingMarker(configuration);
            mergeAll(configuration.toString());
            parseSections();
            saveConfiguration();
        } catch (NullPointerException | IllegalArgumentException e) {
            Logger.error("Error parsing configuration data: " + e.getMessage());
        }
    }

    public void markRatingPending() {
        ratingPending = true;
    }

    public void clearRatingPending() {
        ratingPending = false;
    }

    public boolean isRatingPending() {
        return ratingPending;
    }

    /**
     * An empty saved string is skipped. A copy that fails to merge is removed so the next start
     * does not try it again.
     */
    private void restoreSavedConfiguration(String savedConfiguration) {
        try {
            if (!StringTools.isEmpty(savedConfiguration)) {
                mergeAll(savedConfiguration);
            }
        } catch (IllegalArgumentException e) {
            Logger.warn("Exception applying the saved configuration. Removing it for safety");
            preferences.edit().remove("SPConfiguration.savedConfiguration").apply();
        }
    }

    private void saveConfiguration() {
        // Stores the full merged data as text under the key that loadSavedConfiguration reads on
        // the next start.
        preferences.edit().putString("SPConfiguration.savedConfiguration", toString()).apply();
    }

    public String getWhitelistUrl() {
        return whitelist.getUrl();
    }

    public BillingInfo getBillingInfo() {
        return billing.getBillingInfo();
    }

    public List<String> getBillingFeatures() {
        return billing.getEnabledTypesList();
    }

    public NewsstandLayout getLayoutMetrics(DisplayMetrics metrics, DisplayInfo.DisplayType displayType) {
        return newsstandConfiguration.getLayout(metrics, displayType);
    }

    public boolean isReaderEnabled() {
        return reader.isReaderEnabled();
    }

    /**
     * The key is built from the SKU, e.g. "abc" gives "PREF_KEY_PRODUCT_BUNDLE_abc", which
     * isProductBundlePurchased reads back with a default of false.
     */
    public void setProductBundle(String sku) {
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("PREF_KEY_PRODUCT_BUNDLE_" + sku, true);
            editor.apply();
        }
    }

    public String getNewsstandKey() {
        return behaviours.getKey();
    }

    public String getBehavioursUrl() {
        return behaviours.getUrl();
    }

    @NonNull
    public String getBehaviourType() {
        return behaviours.getType();
    }

    public boolean isBehaviourActive() {
        return behaviours.isActive();
    }

    @NonNull
    public List<ToolbarCommand> getSearchToolbarCommands() {
        return getToolbarCommands(newsstand);
    }

    public ArrayList<PaywallConfig.Receipt> getPaywallReceipts() {
        return paywall.getReceipts();
    }

    public boolean isPaywallEnabled() {
        return paywall != null && !paywall.isPaywallDisabled();
    }

    /**
     * Unlike toToolbarCommands, this passes the context and this configuration to the factory.
     */
    private List<ToolbarCommand> getToolbarCommands(JsonConfiguration config) {

        if (!config.hasData()) {
            return Collections.emptyList();
        } else {
            return ToolbarCommandFactory.create(context, this, config);
        }
    }

    public boolean isAdvertisingActive() {
        return advertising.isAdsEnabled();
    }

    public String getBillingCategoryUrl() {
        return platform.getCategoryUrl();
    }

    // The saved configuration is dropped when the app version changes
    private String loadSavedConfiguration() {
        String savedConfiguration = preferences.getString("SPConfiguration.savedConfiguration", "");

        // On first run the stored version defaults to -1, so it differs from the installed
        // version: nothing is restored and the current version is stored. A failed package lookup
        // leaves the current version at 0.
        int oldAppVersion = getSavedAppVersion();
        int curAppVersion = 0;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            curAppVersion = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        if (curAppVersion != oldAppVersion) {
            saveAppVersion(curAppVersion);
            preferences.edit().remove("SPConfiguration.savedConfiguration").apply();
            savedConfiguration = "";
        }
        return savedConfiguration;
    }


    @NonNull
    public String getStartupUrl() {
        return startup.getUrl();
    }

    public String getStartupMediaUrl() {
        return startup.getMediaUrl();
    }

    private void addBillingMarker(RemoteConfiguration configuration) {
        // The "billing" marker is added only when the platform section's merger flag is on.
        if (isBillingEnabled()) {
            configuration.addMarker("billing");
        }
    }

    private int getSavedAppVersion() {
        return preferences.getInt("SPConfiguration.appVersion", -1);
    }

    private void saveAppVersion(int version) {
        preferences.edit().putInt("SPConfiguration.appVersion", version).apply();
    }

    public FeaturedArticlesConfig getFeaturedArticles() {
        return featuredArticles;
    }

    @NonNull
    public String getStartupValue() {
        return startup.getValue();
    }

    public boolean isBillingEnabled() {
        return platform.isMergerEnabled();
    }

    /**
     * Package-private; ConfigurationManager calls it after each fetch.
     */
    void setConfigurationLoaded(boolean configurationLoaded) {
        this.configurationLoaded = configurationLoaded;
    }

    public String getPaywallUrl() {
        return paywall.getUrl();
    }

    public String getPaywallReceiptsUrl() {
        return paywall.getReceiptsUrl();
    }

    public Boolean isProductBundlePurchased(String sku) {
        if (preferences != null) {
            return preferences.getBoolean("PREF_KEY_PRODUCT_BUNDLE_" + sku, false);
        }
        return false;
    }

    public boolean isConfigurationLoaded() {
        return configurationLoaded;
    }

    public ArrayList<String> getAdvertisingUrls() {
        return advertising.getNewsstandBannerUrls();
    }

    public String getPlatformUrl() {
        return platform.getUrl();
    }

    public String getPlatformKey() {
        return platform.getKey();
    }

    public String getAnalyticsKey() {
        // Null unless the analytics section exists and isAnalyticsSelected is true.
        return (isAnalyticsSelected()) ? analytics.getApiKey() : null;
    }

    public String getAnalyticsAccountId() {
        String value = null;
        if (analytics != null) {
            value = analytics.getAccountId();
        }
        return value;
    }

    public String getAnalyticsSiteId() {
        String value = null;
        if (analytics != null) {
            value = analytics.getSiteId();
        }
        return value;
    }

    public boolean isAnalyticsTrackingEnabled() {
        return analytics != null && analytics.isTrackingEnabled();
    }

    public Boolean isBillingAvailable() {
        return billing.isBillingAvailableFlag();
    }

    public String getSupportUrl() {
        return support.getUrl();
    }

    public boolean isAnyPurchaseEnabled() {
        // True when in-app purchase is enabled or when isPurchaseAvailable holds.
        return isBillingActive() || isPurchaseAvailable();
    }

    public String getPlatformVersion() {
        return platform.getVersion();
    }

    public String getBillingRestoreUrl() {
        return billing.getTransactionsUrl();
    }

    private String getInterstitialUrl() {
        return advertising.getInterstitialCustomerUrl();
    }

    public String getBillingProductsUrl() {
        return billing.getCouponsConfig();
    }

    public String getPaywallProducts() {
        return paywall.getProducts();
    }

    public String getPlatformIdentifier() {
        return platform.getIdentifier();
    }

    public boolean isAdvertisingAllowed() {
        return advertising.isEnabledFlag();
    }

    public boolean isHeadersEnabled() {
        return headers != null && headers.isEnabled();
    }

    public boolean hasHeaders() {
        return headers != null && headers.hasHeaders();
    }

    public String getBillingCurrency() {
        return billing.getPublicKeyValue();
    }

    public void setPlatformKeyValue(String value) {
        // The platform object is not rebuilt by later parses, so this value outlives configuration
        // updates.
        platform.setValue(value);
    }

    /**
     * The raw text is parsed, and SettingsMerger changes the JSON before it is merged. Invalid
     * JSON prints a stack trace and skips the merge, but sections are still re-parsed from the
     * current data.
     */
    void applyRawConfiguration(String rawConfiguration) {
        JSONObject json = null;
        try {
            json = new JSONObject(rawConfiguration);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (json != null) {
            new SettingsMerger().merge(json);
            mergeAll(json.toString());
        }

        parseSections();
    }

    public String getPlatformAuthorization() {
        return platform.getAuthorization();
    }

    public String getReportsUrl() {
        return reports.getUrl();
    }

    public MultimediaLabels getMultimediaLabels() {
        // Null when there is no startup section or it has no layout.
        MultimediaLabels labels = null;
        if (startup != null && startup.getLayout() != null) {
            labels = startup.getLayout();
        }
        return labels;
    }

    public boolean isUiMenuEnabled() {
        return ui.isMenuEnabled();
    }

    public boolean isPurchaseAvailable() {
        // True only when the platform merger flag is off and the billing section enables app
        // account login.
        return !isBillingEnabled() && billing.isAppAccountLoginEnabled();
    }

    public boolean isBillingRestorable() {
        return billing.isAppAccountLoginEnabledFlag();
    }

    public UiConfig.UiType getUiTypeValue() {
        return ui.getType();
    }

    public boolean isUiBannerEnabled() {
        return ui.isBannerEnabled();
    }

    public boolean isIssueDownloadDisabled() {
        // True when "hidesIssuePrice" is absent, false or not a boolean; false only when it is the
        // boolean true.
        return !newsstand.isIssuePriceHidden();
    }

    public String getReaderValue() {
        return reader.getValue();
    }

    public String getFeedUrl() {
        return feed.getUrl();
    }

    public String getFeedValue() {
        return feed.getValue();
    }

    public String getBillingPolicy() {
        return billing.getInappPurchaseConfig();
    }

    public MenuConfig getMenu() {
        return menu;
    }

    public String getBillingEndpoint() {
        return billing.getDeletionWarningText();
    }

    public String getBillingTransactionsUrl() {
        return billing.getInappPurchaseUrl();
    }

    public String getAppTitle() {
        return appTitle;
    }

    public String getBillingSubscription() {
        // Returns the flag in text form, e.g. "true" or "false".
        return String.valueOf(billing.getAppAccountLoginFlag());
    }

    public String getBillingAccountUrl() {
        return billing.getAccountUrl();
    }

    public MultimediaContentsLabels getMultimediaContentsLabels() {
        return newsstand.getMultimediaContentsLabels();
    }

    public String getNewsstandAuthorization() {
        String value = null;
        if (newsstand != null) {
            value = newsstand.getIssueDownloadAuthorization();
        }
        return value;
    }

    public String getAppName() {
        return appName;
    }

    public String getNewsstandTemplateUrl() {
        // Returns the analytics section's tracking ID, and only when that section exists and
        // isAnalyticsActive holds; otherwise null.
        return (analytics != null && isAnalyticsActive()) ? analytics.getTrackingId() : null;
    }

    public boolean isBillingEnabledBoolean() {
        return billing != null && billing.isBillingEnabled();
    }

    private String getInterstitialRefresh() {
        return advertising.getRefreshInterval();
    }

    public ArrayList<HeaderItem> getHeaders() {
        // Without a headers section, each call returns a new empty list.
        return (headers != null) ? headers.getHeaders() : new ArrayList<HeaderItem>();
    }

    public String getReaderUrl() {
        return paywall.getReaderUrl();
    }

    public String getAdvertisingUrl() {
        return advertising.getSponsorCustomerUrl();
    }

    public String getPlatformDownloadUrl() {
        return platform.getDownloadUrl();
    }

    /**
     * Reads "merged.json" from the assets and always adds the two billing transaction URLs.
     * Advertising keys are added only for enabled features, and the result goes to the
     * LegacyConfiguration singleton. Any exception, including a missing asset, bad JSON or an
     * absent billing or advertising section, is logged as a warning and the legacy configuration
     * is not loaded.
     */
    private void loadLegacyConfiguration(Context context) {
        AssetManager assetManager = context.getAssets();
        try {
            InputStream open = assetManager.open("merged.json");
            String content = StreamUtil.readStream(open, "UTF-8");
            JSONObject json = new JSONObject(content);
            json.put("billing-inapp-transactions-url", billing.getRegisterTransactionUrl());
            json.put("billing-restore-transactions-url", billing.getRestoreTransactionUrl());
            putIfEnabled(json, isBannerAdEnabled(), "advertising-banner-url", getAdvertisingBannerUrl());
            putIfEnabled(json, isInterstitialEnabled(), "advertising-interstitial-url", getInterstitialUrl());
            putIfEnabled(json, isInterstitialEnabled(), "advertising-interstitial-refresh", getInterstitialRefresh());
            LegacyConfiguration.getInstance().load(json.toString());
        } catch (Exception e) {
            Logger.warn("Failed to load the legacy configuration file: " + e.getMessage());
        }
    }

    public String getStartupTitle() {
        return startup.getTitle();
    }

    void setPlatformBundleId(String bundleId) {
        platform.setBundleId(bundleId);
    }

    /**
     * The push SDK's app id: "appId" of the "push" section, null without one.
     */
    public String getPushAppId() {
        Object push = getObjectForKey("push");
        return push instanceof JSONObject ? ((JSONObject) push).optString("appId", null) : null;
    }
}
