/*
 * Hosts the web template in a PPWebView and links it to native code through a NativeBridge exposed
 * to JavaScript as androidInterface. onCreateView sets up the WebView, creates the bridge,
 * installs the client from createWebViewClient and loads the URL from buildUrl. Subclasses
 * override these hooks, plus getPreferencesName and showsFreePass, to show other pages. Lost
 * connectivity reaches the page through the bridge, both from a check when the view is built and
 * from a system broadcast registered in onCreate and removed in onDestroy.
 */
package app.archive

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.widget.ProgressBar
import androidx.viewpager.widget.ViewPager
import app.config.AppConfiguration
import bridge.NativeBridge
import com.ralsavia.android.operanews.R
import com.ralsavia.paperlitsp.presentation.view.activity.PPNativeHomeActivity
import com.ralsavia.paperlitsp.presentation.view.component.ComponentHost
import com.ralsavia.paperlitsp.presentation.view.component.FreePassSticky
import com.ralsavia.paperlitsp.presentation.view.fragment.RalsaviaWebViewClient
import com.ralsavia.reader.util.ConnectivityChecker
import com.ralsavia.reader.util.UrlUtils
import com.ralsavia.reader.view.PPWebView
import component.ComponentListener
import events.EventRegistry
import web.WebViewClientBase

/**
 * Generic web fragment showing the main webtemplate HTML inside a WebView.
 */
open class WebTemplateFragment : TemplatedFragment(), ViewPager.OnPageChangeListener, ComponentHost.Listener, ComponentListener {
    /**
     * Assigned only in onCreateView, so it is null before the view exists;
     * RalsaviaFeedsWebViewClient reads it to push content.
     */
    var bridge: NativeBridge? = null
        private set
    private var webView: PPWebView? = null
    /**
     * Must be assigned before onCreateView, since buildUrl reads it there; an earlier read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var configuration: AppConfiguration

    private val connectivityReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Only a broadcast flagged as having no connectivity reaches the bridge; regaining a
            // connection is not reported here.
            if (intent != null && intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false)) {
                bridge?.onNoConnectivity()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventRegistry.register(this)
        try {
            activity?.registerReceiver(connectivityReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
        // Registers this fragment as a component of the hosting PPNativeHomeActivity; with no
        // activity the call is skipped.
        val activity = activity as PPNativeHomeActivity?
        activity?.registerComponent(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // Unregistering a receiver that was never registered throws IllegalArgumentException,
            // which is caught so destruction continues.
            activity?.unregisterReceiver(connectivityReceiver)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }

    }

    override fun onResume() {
        super.onResume()
        webView?.onResume()
        webView?.resumeTimers()
    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val fragmentView = inflater.inflate(R.layout.fragment_tabbed_web_home_template_6, container, false)
        webView = fragmentView.findViewById(R.id.home_webview)
        // JavaScript must be on for the template and the bridge to work, and cached content is
        // preferred over the network.
        webView?.settings?.javaScriptEnabled = true
        webView?.settings?.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        webView?.settings?.allowUniversalAccessFromFileURLs = false
        // The preferences file is chosen per subclass through getPreferencesName; the bridge needs
        // both it and the WebView to be non-null here.
        val preferences = activity?.getSharedPreferences(getPreferencesName(), Context.MODE_PRIVATE)
        bridge = NativeBridge(preferences!!, webView!!)
        // Bridge and client are installed before loadUrl, so the first page can already call
        // androidInterface and goes through the client.
        webView?.addJavascriptInterface(bridge!!, "androidInterface")
        val url = buildUrl()
        webView?.webViewClient = createWebViewClient(fragmentView, url)
        webView?.loadUrl(url)
        if (showsFreePass()) {
            initFreePassSticky(fragmentView)
        }
        // Runs after the load has started, so a missing connection is reported to a page that is
        // already loading.
        checkConnectivity()

        return fragmentView
    }

    private fun checkConnectivity() {
        if (!ConnectivityChecker().isConnected(context)) {
            bridge?.onNoConnectivity()
        }
    }

    open fun showsFreePass(): Boolean {
        return true
    }

    private fun initFreePassSticky(fragmentView: View) {
        val freepassSticky = fragmentView.findViewById<FreePassSticky>(R.id.freepass_sticky)
        freepassSticky.setup()
    }



    open fun getPreferencesName(): String {
        return "web_template_prefs"
    }

    override fun onRequestResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 123 matches the forResultCode sent by RalsaviaFeedsWebViewClient for ppbt URLs.
        if (requestCode == 123) {
            bridge?.onBrowserResult()
        }
    }

    protected fun getCreatedWebView(): PPWebView? {
        return webView
    }

    open fun createWebViewClient(fragmentView: View, url: String): WebViewClientBase {
        val loadingIndicator = fragmentView.findViewById<ProgressBar>(R.id.home_webview_progressbar)
        return RalsaviaWebViewClient(this, loadingIndicator, webView, url)
    }

    open fun buildUrl(): String {
        var uri = if (configuration.isBillingEnabled) {
            // With billing the query carries project, bundle, target and ui placeholders, and
            // {homeUI} is replaced with uiType. Without billing only the advertising parameter is
            // sent.
            UrlUtils.replaceParam(UrlUtils.resolve("?project={projectId}&bundle={bundleId}&target={target}&ui={homeUI}&advUrl={advUserSettings}")!!,
                    "{homeUI}", configuration.uiType, false)
        } else {
            "?advUrl={advUserSettings}"
        }
        // Both branches end with {advUserSettings} replaced by the resolved advertising settings
        // URL. Without billing this gives index.html?advUrl= followed by that URL.
        uri = UrlUtils.replaceParam(uri, "{advUserSettings}", UrlUtils.resolve(configuration.advertisingSettingsFileUrl), true)
        return "file:///android_asset/webtemplate/index.html" + uri
    }

    override fun onPageScrollStateChanged(state: Int) {
        // Do nothing
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // Do nothing
    }

    override fun onPageSelected(position: Int) {
        // Do nothing
    }

    override fun onComponentShown(view: ComponentHost) {
        // Do nothing
    }

    override fun onComponentBound(view: ComponentHost) {
        // Do nothing
    }

    override fun onComponentHidden(view: ComponentHost) {
        // Do nothing
    }

    override fun onComponentRemoved(view: ComponentHost) {
        // Do nothing
    }

    companion object WebTemplateFragmentFactory {

        /**
         * Stores the template number under the TemplatedFragment.selectedTemplate key.
         * configuration must still be set on the returned fragment before its view is created.
         */
        fun newInstance(selectedTemplate: Int): WebTemplateFragment {
            val fragment = WebTemplateFragment()
            val arguments = Bundle()
            arguments.putInt("TemplatedFragment.selectedTemplate",
                    selectedTemplate)
            fragment.arguments = arguments
            return fragment
        }
    }
}
