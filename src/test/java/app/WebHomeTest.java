/*
 * Tests the web home, which shows bundled HTML pages in a WebView. The served data is an empty
 * publication list and a feed index with feed 7 (video, one item) and feed 8 (no items).
 * Robolectric's shadow WebView records the last loaded URL, the last evaluated script and the
 * registered JavaScript interfaces. The tests drive the WebViewClient callbacks by hand. The
 * checks cover the start URL and bridge object, lost connectivity, feed pages, recreation, a
 * browser result, template selection, and the login page with its loader and navigation arrows.
 */
package app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsavia.android.operanews.R;
import com.ralsavia.paperlitsp.presentation.view.activity.PPNativeHomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.net.URLEncoder;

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
        // server and controller are both set by start, so the check on server guards both.
        if (server != null) {
            server.stop();
            controller.destroy();
        }
    }

    /**
     * Each test calls start first; it serves the data, sets up the activity and returns the home
     * WebView once it exists.
     */
    private WebView start() throws Exception {
        server = TestSupport.serve("publications.json", "[]", "feeds/index.json",
                "[{\"id\":7,\"name\":\"V\",\"templateType\":\"video\",\"items\":[{\"content\":\"hi\"}]},{\"id\":8,\"items\":[]}]");
        controller = Robolectric.buildActivity(PPNativeHomeActivity.class).setup();
        return view();
    }

    private WebView view() {
        WebView[] found = new WebView[1];
        // The lookup runs inside the condition and keeps its result in a one-element array, since
        // a lambda can only capture effectively final locals. After a recreate, this finds the new
        // activity's WebView.
        TestSupport.waitFor(() -> (found[0] = controller.get().findViewById(R.id.home_webview)) != null);
        return found[0];
    }

    private ShadowWebView openFeed(int button) {
        ViewGroup bar = controller.get().findViewById(R.id.template_feeds_bar);
        // Waits for three buttons in the feeds bar; the tests use index 1 for feed 7 and index 2
        // for feed 8.
        TestSupport.waitFor(() -> bar.getChildCount() == 3);
        bar.getChildAt(button).performClick();
        ShadowWebView page = shadowOf(view());
        // The shadow WebView fires no page callbacks itself, so onPageFinished is called by hand
        // with the last loaded URL; only after that is the page's script checked.
        page.getWebViewClient().onPageFinished(null, page.getLastLoadedUrl());
        return page;
    }

    private String adv() throws Exception {
        // The ad settings URL is URL-encoded into one query parameter, so every expected index URL
        // ends with advUrl holding the server's encoded address.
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
        // No script has run before the broadcast. After idling the looper, the page must have been
        // told through window.onNoConnectivity(), and the bridge must report no connection.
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
        // Feed 7 loads vedi-tutti.html with its id and template_video, matching its templateType
        // video, and its item content reaches window.display encoded, ending in \n. Feed 8, with
        // no items, runs no script and leaves the bridge content as "".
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
        // recreate destroys the activity and rebuilds it from saved state, and the new WebView
        // must have loaded the same feed URL.
        controller.recreate();
        assertEquals(url, shadowOf(view()).getLastLoadedUrl());
    }

    @Test
    public void ppbtLinkOpensTheBrowserAndItsResult123ReachesTheBridge() throws Exception {
        start();
        ShadowWebView page = openFeed(1);
        String url = "file:///android_asset/webtemplate/pay.html?ppbt=x";
        // A link with ppbt is reported as handled and starts an activity for result with request
        // code 123 and the link as its data. Delivering RESULT_OK for that intent must make the
        // page run window.onBrowserResult().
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
    public void templateSelectionBroadcastChangesTheTemplateAndSurvivesSavedState() throws Exception {
        // findFragment goes from the returned WebView to its fragment. The broadcast selects
        // template 4, and after recreate the new fragment must still report 4.
        WebTemplateFragment home = FragmentManager.findFragment(start());
        LocalBroadcastManager.getInstance(home.requireContext()).sendBroadcast(
                new Intent("PPNativeHomeActivity.templateSelection").putExtra("TemplatedFragment.selectedTemplate", 4));
        ShadowLooper.idleMainLooper();
        assertEquals(4, home.getSelectedTemplate());
        controller.recreate();
        assertEquals(4, ((WebTemplateFragment) FragmentManager.findFragment(view())).getSelectedTemplate());
    }

    @Test
    public void loginEntryShowsTheLoginPageThroughTheLoginClientOfItsType() throws Exception {
        start();
        PPNativeHomeActivity home = controller.get();
        home.findViewById(R.id.home_account).performClick();
        ShadowLooper.idleMainLooper();
        // The account button opens a menu fragment in android.R.id.content. Its RecyclerView is
        // laid out by hand so its rows exist as children, and the second row opens the login page
        // from the server.
        RecyclerView menu = home.getSupportFragmentManager().findFragmentById(android.R.id.content).requireView().findViewById(R.id.list);
        menu.layout(0, 0, 1000, 1000);
        menu.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        WebView web = home.findViewById(R.id.login_webview);
        ShadowWebView page = shadowOf(web);
        String login = server.getUrl() + "/account/login.html", help = server.getUrl() + "/account/help.html";
        assertEquals(login, page.getLastLoadedUrl());
        WebViewClient client = page.getWebViewClient();
        View loader = home.findViewById(R.id.login_loader);
        ImageView back = home.findViewById(R.id.login_back), forward = home.findViewById(R.id.login_forward);
        // Both arrows must be created from their own drawable resources.
        assertEquals(R.drawable.login_nav_back, shadowOf(back.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.login_nav_forward, shadowOf(forward.getDrawable()).getCreatedFromResId());
        // onPageStarted shows login_loader and onPageFinished hides it. History entries are pushed
        // on the shadow, so with login then help and help current there is a page behind and none
        // ahead.
        client.onPageStarted(web, login, null);
        assertEquals(View.VISIBLE, loader.getVisibility());
        page.pushEntryToHistory(login);
        assertTrue(client.shouldOverrideUrlLoading(web, help));
        page.pushEntryToHistory(help);
        client.onPageFinished(web, help);
        assertEquals(View.GONE, loader.getVisibility());
        // Back gets the full tint color. Forward gets the color masked with 0x33000000, which
        // keeps only those alpha bits and clears red, green and blue.
        int color = home.getColor(R.color.primary_tint_color_1);
        assertEquals(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN), back.getColorFilter());
        assertEquals(new PorterDuffColorFilter(color & 0x33000000, PorterDuff.Mode.SRC_IN), forward.getColorFilter());
        // The arrows move through the pushed history, checked through getOriginalUrl.
        back.performClick();
        assertEquals(login, web.getOriginalUrl());
        forward.performClick();
        assertEquals(help, web.getOriginalUrl());
        // A link in the app's login scheme is also handled: it is reloaded with loginType=code
        // appended after its existing query.
        assertTrue(client.shouldOverrideUrlLoading(web, "ralsavia://login?a=1"));
        assertEquals("ralsavia://login?a=1&loginType=code", page.getLastLoadedUrl());
    }
}
