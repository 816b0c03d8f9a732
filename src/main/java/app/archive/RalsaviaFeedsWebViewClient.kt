package app.archive

import android.content.Intent
import android.util.Base64
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.ralsavia.paperlitcore.configuration.RalsaviaFeeds
import com.ralsavia.paperlitsp.presentation.view.fragment.RalsaviaWebViewClient
import com.ralsavia.reader.receiver.OpenBrowserLocalParams
import com.ralsavia.reader.util.QueryUtils
import org.json.JSONException
import org.json.JSONObject

class RalsaviaFeedsWebViewClient(
        private val ralsaviaFeedsWebFragment: RalsaviaFeedsWebFragment,
        progressBar: ProgressBar?,
        webView: WebView?,
        url: String?,
        private val feeds: RalsaviaFeeds?
) : RalsaviaWebViewClient(ralsaviaFeedsWebFragment, progressBar, webView, url) {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // Runs after super, so the base handling of the finished page comes first.
        injectContent()
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        if (url != null && url.startsWith("file:///")) {
            if (url.contains("ppbt=")) {
                val err = QueryUtils.getQueryValue(url, "ppbt")
                val i = Intent("com.ralsavia.reader.receiver.BrowserUrlBroadcastReceiver")
                i.putExtra("forResultCode", 123)
                i.putExtra("url", url)
                i.putExtra("ppbt", err)
                i.putExtra("BrowserUrlBroadcastReceiver.localData", OpenBrowserLocalParams("web_template_prefs", "generic"))
                LocalBroadcastManager.getInstance(view!!.context).sendBroadcast(i)
                return true
            }
            // Returning true after loading here keeps the base class from handling the same file
            // URL again.
            view?.loadUrl(url)
            return true
        } else {
            return super.shouldOverrideUrlLoading(view, url)
        }
    }

    private fun injectContent() {
        try {
            if (feeds == null) {
                return
            }
            val content = encodedContent
            if (content != null) {
                ralsaviaFeedsWebFragment.bridge?.display(content)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    private val encodedContent: String?
        @Throws(JSONException::class)
        private get() {
            val data = feeds?.dataAsJsonObject
            val items = if (feeds == null || data == null) null else data.getJSONArray("items")
            val item = items?.get(0) as JSONObject?
            if (item != null) {
                val bytes = item.get("content").toString().toByteArray(Charsets.UTF_8)
                // Base64.DEFAULT wraps longer output with line breaks, so the page receives
                // wrapped text.
                return Base64.encodeToString(bytes, Base64.DEFAULT)
            }
            return null
        }
}
