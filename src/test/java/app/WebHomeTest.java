package app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ralsavia.android.operanews.R;
import com.ralsavia.paperlitsp.presentation.view.activity.PPNativeHomeActivity;
import com.ralsavia.reader.view.PPWebView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.net.URLEncoder;

import app.archive.LoginWebViewClient;
import app.archive.WebTemplateFragment;
import bridge.NativeBridge;
import standin.FileServer;
import testing.TestSupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebHomeTest {

    private FileServer server;
    private ActivityController<PPNativeHomeActivity> controller;

    @After
    public void stop() {
        if (server != null) {
            server.stop();
            controller.destroy();
        }
    }

    private WebView start() throws Exception {
        server = TestSupport.serve("publications.json", "[]", "feeds/index.json",
                "[{\"id\":7,\"name\":\"V\",\"templateType\":\"video\",\"items\":[{\"content\":\"hi\"}]},{\"id\":8,\"items\":[]}]");
        controller = Robolectric.buildActivity(PPNativeHomeActivity.class).setup();
        return view();
    }

    private WebView view() {
        WebView[] found = new WebView[1];
        TestSupport.waitFor(() -> (found[0] = controller.get().findViewById(R.id.home_webview)) != null);
        return found[0];
    }

    private ShadowWebView openFeed(int button) {
        ViewGroup bar = controller.get().findViewById(R.id.template_feeds_bar);
        TestSupport.waitFor(() -> bar.getChildCount() == 3);
        bar.getChildAt(button).performClick();
        ShadowWebView page = shadowOf(view());
        page.getWebViewClient().onPageFinished(null, page.getLastLoadedUrl());
        return page;
    }

    private String adv() throws Exception {
        return "advUrl=" + URLEncoder.encode(server.getUrl() + "/adv/settings.json", "UTF-8");
    }

    @Test
    public void webHomeLoadsIndexAndHandsThePageTheBridge() throws Exception {
        ShadowWebView home = shadowOf(start());
        assertEquals("file:///android_asset/webtemplate/index.html?" + adv(), home.getLastLoadedUrl());
        assertTrue(home.getJavascriptInterface("androidInterface") instanceof NativeBridge);
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void webHomeWithBillingQueriesProjectBundleTargetAndUi() throws Exception {
        ShadowWebView home = shadowOf(start());
        assertEquals("file:///android_asset/webtemplate/index.html?project=operanews&bundle=com.ralsavia.android.operanews"
                + "&target=android&ui=template6&" + adv(), home.getLastLoadedUrl());
    }

    @Test
    public void lostConnectivityReachesThePage() throws Exception {
        ShadowWebView home = shadowOf(start());
        assertNull(home.getLastEvaluatedJavascript());
        controller.get().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
                .putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, true));
        ShadowLooper.idleMainLooper();
        assertTrue(home.getLastEvaluatedJavascript().contains("window.onNoConnectivity()"));
        assertFalse(((NativeBridge) home.getJavascriptInterface("androidInterface")).isConnected());
    }

    @Test
    public void feedPageLoadsVediTuttiAndHandsOnlyItsOwnFirstItemBase64() throws Exception {
        start();
        ShadowWebView page = openFeed(1);
        assertEquals("file:///android_asset/webtemplate/vedi-tutti.html?feedId=7&template=template_video&feedFromNative=true",
                page.getLastLoadedUrl());
        assertTrue(page.getLastEvaluatedJavascript().contains("window.display(\"aGk=\\n\")"));
        ShadowWebView empty = openFeed(2);
        assertNull(empty.getLastEvaluatedJavascript());
        assertEquals("", ((NativeBridge) empty.getJavascriptInterface("androidInterface")).getContent());
    }

    @Test
    public void recreatedHomeStillShowsTheFeedPage() throws Exception {
        start();
        String url = openFeed(1).getLastLoadedUrl();
        controller.recreate();
        assertEquals(url, shadowOf(view()).getLastLoadedUrl());
    }

    @Test
    public void ppbtLinkOpensTheBrowserAndItsResult123ReachesTheBridge() throws Exception {
        start();
        ShadowWebView page = openFeed(1);
        String url = "file:///android_asset/webtemplate/pay.html?ppbt=x";
        assertTrue(page.getWebViewClient().shouldOverrideUrlLoading(view(), url));
        ShadowLooper.idleMainLooper();
        ShadowActivity activity = shadowOf(controller.get());
        ShadowActivity.IntentForResult browser = activity.getNextStartedActivityForResult();
        assertEquals(123, browser.requestCode);
        assertEquals(url, browser.intent.getDataString());
        activity.receiveResult(browser.intent, Activity.RESULT_OK, null);
        assertTrue(page.getLastEvaluatedJavascript().contains("window.onBrowserResult()"));
    }

    @Test
    public void templateSelectionBroadcastChangesTheTemplate() throws Exception {
        WebTemplateFragment home = FragmentManager.findFragment(start());
        LocalBroadcastManager.getInstance(home.requireContext()).sendBroadcast(
                new Intent("PPNativeHomeActivity.templateSelection").putExtra("TemplatedFragment.selectedTemplate", 4));
        ShadowLooper.idleMainLooper();
        assertEquals(4, home.getSelectedTemplate());
    }

    @Test
    public void loginClientTintsByHistoryAndAddsLoginTypeToRalsaviaLinks() {
        Context context = RuntimeEnvironment.getApplication();
        PPWebView web = new PPWebView(context);
        View loader = new View(context);
        ImageView back = new ImageView(context), forward = new ImageView(context);
        LoginWebViewClient client = new LoginWebViewClient(context, web, "", loader, back, forward, "email");
        shadowOf(web).pushEntryToHistory("http://a/1");
        shadowOf(web).pushEntryToHistory("http://a/2");
        client.onPageFinished(web, "http://a/2");
        assertEquals(View.GONE, loader.getVisibility());
        int color = context.getColor(R.color.primary_tint_color_1);
        assertEquals(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN), back.getColorFilter());
        assertEquals(new PorterDuffColorFilter(color & 0x33000000, PorterDuff.Mode.SRC_IN), forward.getColorFilter());
        assertTrue(client.shouldOverrideUrlLoading(web, "ralsavia://login?a=1"));
        assertEquals("ralsavia://login?a=1&loginType=email", shadowOf(web).getLastLoadedUrl());
    }
}
