package web;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import logging.Logger;

/**
 * Base of the app's WebView clients: shows the loading view while a page loads, logs load errors
 * (nothing else is done with them) and loads every followed link in the WebView itself.
 */
public class WebViewClientBase extends WebViewClient {

    private final View loadingView;
    private final Fragment host;
    private final String tag;

    /**
     * loadingView and host (the fragment showing the WebView) may be null; tag names the client
     * in the log.
     */
    public WebViewClientBase(Context context, View loadingView, WebView webView, String url, Fragment host, String tag) {
        this.loadingView = loadingView;
        this.host = host;
        this.tag = tag;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        setLoading(true);
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        setLoading(false);
        super.onPageFinished(view, url);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        Logger.log(tag + " - error " + (error != null ? error.getDescription() : null)
                + " for " + (request != null ? request.getUrl() : null));
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        Logger.log(tag + " - HTTP " + (errorResponse != null ? errorResponse.getStatusCode() : 0)
                + " for " + (request != null ? request.getUrl() : null));
    }

    /**
     * Loads the url in the WebView and reports the link as handled.
     */
    @SuppressWarnings("deprecation")
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (view == null || url == null) {
            return false;
        }
        view.loadUrl(url);
        return true;
    }

    /** Shows the loading view while loading, unless the host fragment is gone. */
    protected void setLoading(boolean loading) {
        if (loadingView == null || (host != null && !host.isAdded())) {
            return;
        }
        loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
    }
}
