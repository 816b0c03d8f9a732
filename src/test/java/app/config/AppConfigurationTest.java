/*
 * Tests AppConfiguration as SPApplication builds it: the bundled asset and how the saved copy
 * overlays it depending on the stored app version, remote updates that are saved and raw ones that
 * are not, the in-app rating threshold, and the getters of each section. configuration() lets the
 * app settle before reading, and AppLaunch.relaunch rebuilds it from a given saved configuration.
 */
package app.config;

import com.ralsavia.paperlitsp.SPApplication;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;

import model.RemoteConfiguration;
import testing.AppLaunch;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class AppConfigurationTest {

    /**
     * Preference key of the saved configuration. A test compares it before and after raw updates
     * to show that they leave it alone.
     */
    private static final String SAVED = "SPConfiguration.savedConfiguration";

    private static AppConfiguration configuration() {
        AppLaunch.settle();
        return SPApplication.getInstance().getConfiguration();
    }

    @Test
    public void phoneAssetIsOverlaidBySavedCopyUntilTheVersionChanges() {
        AppConfiguration c = configuration();
        assertEquals(UiConfig.UiType.TABBAR, c.getUiTypeValue());
        assertEquals(3, c.getInAppRatingThreshold());

        String saved = "{ui:{type:'menu'},behaviours:{inAppRatingThreshold:'5'},support:{url:'help'}}";
        c = AppLaunch.relaunch(saved).getConfiguration();
        assertEquals(UiConfig.UiType.MENU, c.getUiTypeValue());
        assertEquals(0, c.getInAppRatingThreshold());
        assertEquals("help", c.getSupportUrl());
        assertEquals("support", c.getSupportValue());

        // With the stored app version set to 0, the next launch ignores the saved copy and falls
        // back to the asset values.
        AppLaunch.prefs().edit().putInt("SPConfiguration.appVersion", 0).commit();
        c = AppLaunch.relaunch(saved).getConfiguration();
        assertEquals(UiConfig.UiType.TABBAR, c.getUiTypeValue());
        assertEquals(3, c.getInAppRatingThreshold());
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void remoteUpdateIsMarkedAndSavedWhileRawUpdateIsNot() throws Exception {
        AppConfiguration c = configuration();
        assertEquals(UiConfig.UiType.MENU, c.getUiTypeValue());
        c.applyRemoteConfiguration(new RemoteConfiguration(
                new JSONObject("{support:{value:'remote'},reader:{value:'epub'}}")));
        assertEquals("epub", c.getReaderValue());
        assertEquals(true, ((JSONObject) c.getObjectForKey("markers")).get("billing"));
        String saved = AppLaunch.prefs().getString(SAVED, "");

        c.applyRawConfiguration("{support:{value:'raw',url:null},gallery:{url:'g'}}");
        c.applyRawConfiguration("not json");
        assertEquals("raw", c.getSupportValue());
        assertEquals("{server}/support.html", c.getSupportUrl());
        assertEquals("g", c.getGalleryUrl());
        assertEquals(saved, AppLaunch.prefs().getString(SAVED, ""));

        c = AppLaunch.relaunch(null).getConfiguration();
        assertEquals("remote", c.getSupportValue());
        assertEquals("epub", c.getReaderValue());
    }

    @Test
    public void ratingDialogIsDueAtTheThreshold() {
        AppConfiguration c = configuration();
        c.applyRawConfiguration("{behaviours:{inAppRatingThreshold:2},reader:{value:'x'}}");
        assertEquals(Arrays.asList(false, false, true, true), Arrays.asList(c.shouldShowInAppRatingDialog(),
                c.shouldShowInAppRatingDialog(), c.shouldShowInAppRatingDialog(), c.shouldShowInAppRatingDialog()));
        c.resetInAppRatingCounter();
        assertFalse(c.shouldShowInAppRatingDialog());
        c.increaseInAppRatingCounter();
        c.increaseInAppRatingCounter();
        assertFalse(c.shouldShowInAppRatingDialog());
        c.resetInAppRatingCounter();
        c.applyRawConfiguration("{behaviours:{inAppRatingThreshold:0}}");
        assertFalse(c.shouldShowInAppRatingDialog());

    }

    @Test
    public void sectionsAnswerFromTheirOwnKeys() {
        AppConfiguration c = configuration();
        c.applyRawConfiguration("{billing:{appAccountLogin:{enabledTypes:'email',forms:[7,{name:'in',url:'L'}],"
                + "apiKey:'K',trackingId:'T',deletionRequestUrl:'D',deletionWarningText:'W'},"
                + "dpmPromoCodes:{enabled:true,config:'dpm'},serverSideProcessing:{enabled:true,processUrl:'P'}},"
                + "advertising:{enabled:true,sponsor:{enabled:true,customerUrl:'S'},"
                + "newsstandBanners:{customerUrls:[' https://example.com/b ','',5,'no url']}},"
                + "newsstand:{templates:['t1','t2'],issuePreviewEnabled:'no',hidesIssuePrice:'true'},"
                + "analytics:{google:{enabled:true,trackingId:'G'},flurry:{apiKey:'F'}}}");
        assertEquals("L", c.getBillingValue("in"));
        assertEquals("", c.getBillingValue("out"));
        assertEquals(Collections.emptyList(), c.getBillingFeatures());
        assertFalse(c.isPurchaseAvailable());
        assertEquals("dpm", c.getBillingProductsUrl());
        assertEquals("P", c.getBillingStoreUrl());
        assertFalse(c.isBillingPurchasable());
        assertEquals(Arrays.asList("K", "T"), Arrays.asList(c.getBillingKey(), c.getBillingProductId()));
        assertTrue(c.isAdvertisingActive() && c.isAdvertisingAllowed());
        assertEquals(Arrays.asList("https://example.com/b"), c.getAdvertisingUrls());
        assertEquals(Arrays.asList("t1", "t2"), c.getNewsstandSearchUrls());
        assertTrue(c.isAnalyticsPreviewEnabled() && c.isIssueDownloadDisabled());
        assertEquals("G", c.getNewsstandTemplateUrl());
        assertNull(c.getAnalyticsKey());

        c.applyRawConfiguration("{billing:{appAccountLogin:{enabledTypes:['email','code']},dpmPromoCodes:{enabled:false},"
                + "serverSideProcessing:{enabled:false},device:{enabled:true}},analytics:{netMetrix:{enabled:true}}}");
        assertEquals(Arrays.asList("email", "code"), c.getBillingFeatures());
        assertTrue(c.isPurchaseAvailable());
        assertEquals("coupons", c.getBillingProductsUrl());
        assertEquals("", c.getBillingStoreUrl());
        assertTrue(c.isBillingPurchasable());
        assertEquals("F", c.getAnalyticsKey());
    }

    @Test
    public void theChosenPromoCodesKeepTheirPromoType() {
        assertEquals(PromoType.DPM_PROMO_CODE, new AppConfig().setData("{coupons:{enabled:true},dpmPromoCodes:{enabled:true}}").getPromoType());
        assertEquals(PromoType.DEFAULT, new AppConfig().setData("{coupons:{},dpmPromoCodes:{enabled:false}}").getPromoType());
    }
}
