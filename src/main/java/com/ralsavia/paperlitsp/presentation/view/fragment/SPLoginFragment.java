/*
 * Hosts a WebView that loads the configured login URL and lets a LoginWebViewClient drive it. The
 * client is given the loader, the back and forward buttons and the login type from the arguments,
 * and the two buttons step through the WebView's own history.
 */
package com.ralsavia.paperlitsp.presentation.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.ralsavia.android.operanews.R;
import com.ralsavia.paperlitsp.SPApplication;
import com.ralsavia.reader.util.UrlUtils;

import app.archive.LoginWebViewClient;

/**
 * Login screen (layout fragment_login): the account's login page for the login type of its
 * arguments; back and forward move through the page history.
 */
public class SPLoginFragment extends Fragment {

    private static final String ARG_TYPE = "SPLoginFragment.type";

    /**
     * Create the fragment through this method: onCreateView calls requireArguments, which throws
     * when no arguments were set.
     */
    public static SPLoginFragment newInstance(String type) {
        SPLoginFragment fragment = new SPLoginFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_login, container, false);
        WebView webView = root.findViewById(R.id.login_webview);
        ImageView back = root.findViewById(R.id.login_back);
        ImageView forward = root.findViewById(R.id.login_forward);
        // Resolved once and shared by the client and the first load, so both use the same address.
        String url = UrlUtils.resolve(SPApplication.getInstance().getConfiguration().getLoginUrl());
        // Set before loadUrl so the client already handles the first page load.
        webView.setWebViewClient(new LoginWebViewClient(requireContext(), webView, url,
                root.findViewById(R.id.login_loader), back, forward, requireArguments().getString(ARG_TYPE)));
        back.setOnClickListener(v -> webView.goBack());
        forward.setOnClickListener(v -> webView.goForward());
        webView.loadUrl(url);
        return root;
    }
}
