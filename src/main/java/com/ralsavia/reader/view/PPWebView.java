/*
 * Platform WebView that exposes only the plain and attribute-set constructors; the second is the
 * one used when inflating from a layout.
 */
package com.ralsavia.reader.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The app's WebView, inflated from layouts.
 */
public class PPWebView extends WebView {

    public PPWebView(Context context) {
        super(context);
    }

    public PPWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
