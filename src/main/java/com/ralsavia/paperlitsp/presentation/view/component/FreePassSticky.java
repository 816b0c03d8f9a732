/*
 * Builds the free pass banner from the application's configuration. setup reads the free pass url
 * and resolves it with UrlUtils. Without a url it hides the view; with one it adds a single label
 * and a click listener that hands the url to an ACTION_VIEW intent. setup can be called again: it
 * clears earlier children first, so repeated calls leave at most one label.
 */
package com.ralsavia.paperlitsp.presentation.view.component;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralsavia.android.operanews.R;
import com.ralsavia.paperlitsp.SPApplication;
import com.ralsavia.reader.util.UrlUtils;

import app.config.AppConfiguration;
import logging.Logger;

/**
 * Sticky banner of the web home offering the free pass; it opens the configured free pass url.
 */
public class FreePassSticky extends FrameLayout {

    public FreePassSticky(Context context) {
        this(context, null);
    }

    public FreePassSticky(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the banner when the configuration has a free pass url, else hides it.
     */
    public void setup() {
        SPApplication application = SPApplication.getInstance();
        AppConfiguration configuration = application != null ? application.getConfiguration() : null;
        String configured = configuration != null ? configuration.getFreepassUrl() : null;
        // An absent or empty configured value skips resolving. A missing application, a missing
        // configuration and a missing url all end in the hidden state.
        String url = (configured == null || configured.isEmpty()) ? null : UrlUtils.resolve(configured);
        // Cleared before the check so that a banner which loses its url also loses its old label.
        removeAllViews();
        if (url == null || url.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        TextView label = new TextView(getContext());
        label.setText(R.string.freepass_sticky_label);
        addView(label);
        // The listener captures the resolved url, so a later configuration change needs another
        // setup call.
        setOnClickListener(v -> open(url));
        setVisibility(VISIBLE);
    }

    private void open(String url) {
        // FLAG_ACTIVITY_NEW_TASK lets the start work even when the view's context is not an
        // activity.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // With no app to handle the url, a tap only logs and nothing is shown to the user.
            Logger.log("FreePassSticky - no activity for " + url);
        }
    }
}
