package com.ralsavia.paperlitsp.presentation.view.fragment;

import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import web.WebViewClientBase;

/**
 * Client of the web template fragments: the progress bar shows while a page loads.
 */
public class RalsaviaWebViewClient extends WebViewClientBase {

    public RalsaviaWebViewClient(Fragment fragment, ProgressBar progressBar, WebView webView, String url) {
        super(fragment.requireContext(), progressBar, webView, url, fragment, "RalsaviaWebViewClient");
    }
}
