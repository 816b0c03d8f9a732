/*
 * Shows one feed through the bundled web template. newInstance stores the feed and its id in the
 * arguments, and buildUrl reads them back to form the page URL. createWebViewClient hands the same
 * feed to a RalsaviaFeedsWebViewClient, which pushes the feed's content into the page.
 */
package app.archive

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import com.ralsavia.android.operanews.R
import com.ralsavia.paperlitcore.configuration.RalsaviaFeeds
import com.ralsavia.reader.util.UrlUtils
import web.WebViewClientBase

/**
 * Implementation of a Fragment to call the webtemplate contained in assets,
 * in order to display content of the given feeds.
 */
class RalsaviaFeedsWebFragment : WebTemplateFragment() {
    override fun createWebViewClient(fragmentView: View, url: String): WebViewClientBase {
        val loadingIndicator = fragmentView.findViewById<ProgressBar>(R.id.home_webview_progressbar)
        return RalsaviaFeedsWebViewClient(this, loadingIndicator, getCreatedWebView(), url, getFeeds())
    }

    override fun getPreferencesName(): String {
        return "RalsaviaFeedsWebFragment_TAG"
    }

    override fun buildUrl(): String {
        val feedsId = getFeedId()
        val feeds = getFeeds()
        // Without a feed or a templateType the suffix falls back to "video", giving
        // template_video.
        val postfix = feeds?.templateType ?: "video"
        // With billing the query also carries project, bundle, target and ui placeholders, and
        // only {homeUI} is replaced here, with uiType. Without billing, feedId 42 and templateType
        // "gallery" give vedi-tutti.html followed by the resolved form of
        // ?feedId=42&template=template_gallery&feedFromNative=true.
        var uri = if (configuration.isBillingEnabled) {
            UrlUtils.resolve("?feedId=" + feedsId +
                    "&project={projectId}&bundle={bundleId}&target={target}&ui={homeUI}&template=template_" + postfix + "&feedFromNative=true").toString()

        } else {
            UrlUtils.resolve("?feedId=$feedsId&template=template_$postfix&feedFromNative=true").toString()
        }
        uri = UrlUtils.replaceParam(uri, "{homeUI}", configuration.uiType, false)
        return "file:///android_asset/webtemplate/vedi-tutti.html" + uri
    }

    override fun showsFreePass(): Boolean {
        return false
    }

    private fun getFeeds(): RalsaviaFeeds? {
        return arguments?.getParcelable(SELECTED_FEEDS)
    }

    private fun getFeedId(): Int? {
        // Null without arguments; a missing key yields 0 from Bundle.getInt.
        return arguments?.getInt(SELECTED_FEED_ID)
    }

    companion object RalsaviaFeedsWebFragmentFactory {

        private const val SELECTED_FEEDS = "RalsaviaFeedsWebFragment_feeds"
        private const val SELECTED_FEED_ID = "RalsaviaFeedsWebFragment_feed_id"

        fun newInstance(feedId: Int, ralsaviaFeeds: RalsaviaFeeds): RalsaviaFeedsWebFragment {
            val fragment = RalsaviaFeedsWebFragment()
            val arguments = Bundle()
            // Same key under which WebTemplateFragment.newInstance stores its template number.
            arguments.putInt("TemplatedFragment.selectedTemplate", 6)
            arguments.putParcelable(SELECTED_FEEDS, ralsaviaFeeds)
            arguments.putInt(SELECTED_FEED_ID, feedId)
            fragment.arguments = arguments
            return fragment
        }
    }
}
