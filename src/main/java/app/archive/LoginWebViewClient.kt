package app.archive

import android.content.Context
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.net.Uri
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.widget.ImageView
import com.ralsavia.android.operanews.R
import com.ralsavia.reader.util.ColorUtils
import com.ralsavia.reader.util.UrlUtils
import logging.Logger
import web.WebViewClientBase

class LoginWebViewClient(
        context: Context,
        webView: WebView,
        url: String,
        private val loaderLoading: View,
        private val backButton: ImageView,
        private val forwardButton: ImageView,
        private val type: String
) : WebViewClientBase(context, null, webView, url, null, "CustomWebLoginFormWebViewClient") {

    override fun onPageFinished(view: WebView, url: String) {
        showNavButtons()
        loaderLoading.visibility = View.GONE
        // History is read once the page has finished, so the tints match the page just loaded.
        if (view.canGoBack()) {
            applyEnabledTint(backButton)
        } else {
            applyDisabledTint(backButton)
        }
        if (view.canGoForward()) {
            applyEnabledTint(forwardButton)
        } else {
            applyDisabledTint(forwardButton)
        }
        super.onPageFinished(view, url)
        Logger.log("CustomWebLoginWebViewClient.onPageFinished() - $this")
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        hideNavButtons()
        loaderLoading.visibility = View.VISIBLE
        super.onPageStarted(view, url, favicon)
        Logger.log("CustomWebLoginWebViewClient.onPageStarted() - $this")
    }

    /**
     * Only logs; super is not called, so the base class does not see these errors.
     */
    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        Logger.log("CustomWebLoginWebViewClient.onReceivedError() - $this")
    }

    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, error: WebResourceResponse?) {
        Logger.log("CustomWebLoginWebViewClient.onReceivedHttpError() - $this")
    }

    override fun shouldOverrideUrlLoading(view: WebView, urlLoading: String): Boolean {
        var newUrlLoading = urlLoading

        if (newUrlLoading.contains("ralsavia://")) {
            newUrlLoading = UrlUtils.resolve(newUrlLoading)!!
            val uri = Uri.parse(newUrlLoading)
            // The resolved URL gets loginType=<type> appended to its query; other URLs pass
            // through unchanged.
            val builder = uri.buildUpon()
                    .appendQueryParameter("loginType", type)
            newUrlLoading = builder.build().toString()
        }
        // Logs the URL as received, not the rewritten one handed to super.
        Logger.log("CustomWebLoginWebViewClient.shouldOverrideUrlLoading() - $urlLoading")
        return super.shouldOverrideUrlLoading(view, newUrlLoading)
    }

    private fun hideNavButtons() {
        backButton.visibility = View.GONE
        forwardButton.visibility = View.GONE
    }

    private fun showNavButtons() {
        backButton.visibility = View.VISIBLE
        forwardButton.visibility = View.VISIBLE
    }

    private fun applyEnabledTint(view: ImageView) {
        view.setColorFilter(ColorUtils.getColor(view.context, R.color.primary_tint_color_1), PorterDuff.Mode.SRC_IN)
    }

    private fun applyDisabledTint(imageView: ImageView) {
        // The mask 0x33000000 clears every color bit and keeps only those alpha bits. An opaque
        // tint 0xFFRRGGBB therefore becomes 0x33000000, black at about 20% alpha.
        imageView.setColorFilter(ColorUtils.getColor(imageView.context, R.color.primary_tint_color_1) and 0x33000000, PorterDuff.Mode.SRC_IN)
    }
}
