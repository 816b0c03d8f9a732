package bridge;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.ralsavia.reader.view.PPWebView;

import org.json.JSONObject;

/**
 * Bridge between the app and the web template page, added to the page as "androidInterface".
 * The app's calls run the page's window.display, window.onNoConnectivity and
 * window.onBrowserResult; their state is kept in the preferences, so a page loaded later can
 * read it through the page-called methods.
 */
public class NativeBridge {

    static final String KEY_CONTENT = "NativeBridge.content";
    static final String KEY_CONNECTED = "NativeBridge.connected";
    static final String KEY_BROWSER_RESULTS = "NativeBridge.browserResults";

    private final SharedPreferences preferences;
    private final PPWebView webView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * A new bridge starts connected and without the previous page's content; the host reports a
     * loss of connectivity.
     */
    public NativeBridge(SharedPreferences preferences, PPWebView webView) {
        this.preferences = preferences;
        this.webView = webView;
        preferences.edit().putBoolean(KEY_CONNECTED, true).remove(KEY_CONTENT).apply();
    }

    /** Hands the content to the page's window.display. */
    public void display(String content) {
        preferences.edit().putString(KEY_CONTENT, content).apply();
        callPage("display", JSONObject.quote(content));
    }

    /** Tells the page, through window.onNoConnectivity, that connectivity is lost. */
    public void onNoConnectivity() {
        preferences.edit().putBoolean(KEY_CONNECTED, false).apply();
        callPage("onNoConnectivity", "");
    }

    /** Tells the page, through window.onBrowserResult, that the browser it opened returned. */
    public void onBrowserResult() {
        int results = preferences.getInt(KEY_BROWSER_RESULTS, 0);
        preferences.edit().putInt(KEY_BROWSER_RESULTS, results + 1).apply();
        callPage("onBrowserResult", "");
    }

    /** The last content handed to the page, or "" when none. */
    @JavascriptInterface
    public String getContent() {
        return preferences.getString(KEY_CONTENT, "");
    }

    @JavascriptInterface
    public boolean isConnected() {
        return preferences.getBoolean(KEY_CONNECTED, true);
    }

    /** How many browser results the page has been told of. */
    @JavascriptInterface
    public int getBrowserResultCount() {
        return preferences.getInt(KEY_BROWSER_RESULTS, 0);
    }

    /**
     * Calls the page's window function with the argument (JavaScript source) on the main thread;
     * a page without the function ignores it.
     */
    private void callPage(String function, String argument) {
        String script = "typeof window." + function + " === 'function' && window." + function
                + "(" + argument + ");";
        if (Looper.myLooper() == Looper.getMainLooper()) {
            webView.evaluateJavascript(script, null);
        } else {
            mainHandler.post(() -> webView.evaluateJavascript(script, null));
        }
    }
}
