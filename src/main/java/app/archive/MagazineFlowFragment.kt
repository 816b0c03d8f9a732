/*
 * Builds a magazine home screen out of four module views, fed by a chain of callbacks. The host
 * reports a publication, the presenter delivers its issue list, and the archive loader returns
 * archived issues that are merged into that list. Featured articles are then fetched off the main
 * thread, the issues are sorted, and each module is loaded. Every step reads or mutates the shared
 * `issues` list. `pendingModules` keeps the progress bar visible until every module reports it has
 * loaded. Local broadcasts about transactions, downloads and purchases merge their changes into
 * `issues` and refresh the modules, and `onDestroyView` unregisters those receivers.
 */
package app.archive

import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.config.AppConfiguration
import archiving.ArchiveCallback
import archiving.ArchiveLoader
import billing.PurchasedTransactions
import com.ralsavia.android.operanews.R
import com.ralsavia.paperlitcore.configuration.FeaturedArticleContentList
import com.ralsavia.paperlitcore.domain.PurchasedTransactionList
import com.ralsavia.paperlitsp.presentation.view.activity.PPNativeHomeActivity
import com.ralsavia.paperlitsp.presentation.view.component.ModuleView
import com.ralsavia.paperlitsp.presentation.view.component.ModuleViewBestInterview
import com.ralsavia.paperlitsp.presentation.view.component.ModuleViewFeaturedArticle
import com.ralsavia.paperlitsp.presentation.view.component.ModuleViewLastIssues
import com.ralsavia.paperlitsp.presentation.view.component.ModuleViewLoggedUser
import com.ralsavia.reader.model.IssueModel
import com.ralsavia.reader.model.PPArchivedIssue
import download.DownloadInfo
import download.Downloader
import home.HomeHost
import injection.DependencyInjector
import issuelist.IssueListLoadListener
import issuelist.IssueListView
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import magazine.IssueDownloadedReceiver
import magazine.IssueListMerger
import magazine.IssueSorter
import magazine.TransactionUpdatedReceiver
import navigation.ReaderSettings
import network.ApiClient
import persistence.Storage
import presenter.PaywallReceiver
import presenter.PublicationIssueListPresenter
import publications.PublicationSelection
import session.SessionViewModel
import viewmodel.ArchiveViewModel

/**
 * Implements the presenter, receiver and module listener interfaces, so each of those
 * collaborators calls back into this fragment instead of into separate listener objects.
 */
class MagazineFlowFragment : Fragment(),
    IssueListView,
    IssueListLoadListener,
    TransactionUpdatedReceiver.Listener,
    IssueDownloadedReceiver.Listener,
    ModuleView.LoadingListener,
    PaywallReceiver.Listener {
    /**
     * Wraps each archived issue in an IssueModel and keeps the input order, so three archived
     * issues give three models and an empty list gives an empty list.
     */
    private fun ArrayList<PPArchivedIssue>.toIssueModels(): ArrayList<IssueModel> {
        val list = arrayListOf<IssueModel>()
        for (issue in this) {
            list.add(IssueModel(issue))
        }
        return list
    }
    /**
     * Copies `issues` into a fresh list so the module's model does not hold the fragment's mutable
     * list. It runs on the main dispatcher because loading touches views. `activity` may be null
     * if the fragment is detached by then.
     */
    private fun initBestInterviewModule() {
        CoroutineScope(Dispatchers.Main).launch {
            val list = ArrayList<IssueModel>()
            list.addAll(issues)
            val model = ModuleViewBestInterview.Model(list)
            bestInterviewModule?.load(activity, model)
        }
    }
    /**
     * Takes `issues[0]`, the head of the list after sorting, so it expects at least one issue to
     * be present.
     */
    private fun renderFeaturedArticle(data: FeaturedArticleContentList) {
        CoroutineScope(Dispatchers.Main).launch {
            val model = ModuleViewFeaturedArticle.Model(issues[0], data, configuration, navigator)
            featuredArticleModule?.load(activity, model)
        }
    }
    private fun initLastIssueModule() {
        CoroutineScope(Dispatchers.Main).launch {
            val list = ArrayList<IssueModel>()
            list.addAll(issues)
            val model = ModuleViewLastIssues.Model(list)
            lastIssuesModule?.load(activity, model)
        }
    }
    /**
     * The network call runs on the IO dispatcher. Each init method below then posts its own
     * main-thread coroutine, so the module loads run after the sort has finished.
     */
    private fun initModules() {
        CoroutineScope(Dispatchers.IO).launch {
            // fetchFeaturedArticles
            val result = api.fetchFeaturedArticles(null)
            val featuredIssues = result.issues()
            // Sorts this.issues in place against the featured issues, on the main thread that the
            // issue callbacks read it on. It must run before the modules below read issues[0] or
            // copy the list, or they show the unsorted order.
            withContext(Dispatchers.Main) { IssueSorter().sort(this@MagazineFlowFragment.issues, featuredIssues) }
            // init all modules
            initSsoModule()
            // The whole featured-article result goes to the featured module, not just its issues.
            renderFeaturedArticle(result)
            initBestInterviewModule()
            initLastIssueModule()
        }
    }
    /**
     * Like the featured module, this reads `issues[0]` and so depends on the list being non-empty
     * and already sorted.
     */
    private fun initSsoModule() {
        CoroutineScope(Dispatchers.Main).launch {
            val model =
                ModuleViewLoggedUser.Model(issues[0], configuration)
            loggedUserModule?.load(activity, model)
        }
    }
    /**
     * If `archiveLoader` is still null because `onActivityCreated` has not run, no load starts. In
     * that case the merge and module initialization never happen.
     */
    private fun requestArchive(ids: ArrayList<String>) {
        val callback = ArchiveCallback<ArrayList<PPArchivedIssue>> { archive ->
            onArchiveLoaded(archive)
        }
        archiveLoader?.load(callback, ids)
    }
    /**
     * Runs the archive merge before `initModules`, so the sort and every module see the merged
     * list rather than the presenter's list alone.
     */
    private fun onArchiveLoaded(archiveIssues: ArrayList<PPArchivedIssue>) {
        val archive = archiveIssues.toIssueModels()
        // Takes a snapshot of the purchased transactions at merge time; later purchases arrive
        // through the receivers instead.
        val transactions = PurchasedTransactionList(purchasedTransactions.getTransactions())
        IssueListMerger(configuration, transactions).merge(this.issues, archive)
        initModules()
    }
    /**
     * When there is no activity, `lbm` is null and every registration is skipped. The receiver
     * fields are still assigned, so `onDestroyView` finds them but also has no manager to
     * unregister from.
     */
    private fun registerReceivers(){
        val ctx = activity
        val lbm: LocalBroadcastManager? = if(ctx != null){
            LocalBroadcastManager.getInstance(ctx)
        }else{
            null
        }
        // Receivers are registered only while billing is not ready. `onDestroyView` checks the
        // same flag before unregistering.
        if (!configuration.isBillingReady) {
            // Register the transactionsUpdated listener
            val transactionUpdatedReceiver = TransactionUpdatedReceiver(this, configuration, purchasedTransactions)
            transactionReceiver = transactionUpdatedReceiver
            lbm?.registerReceiver(
                transactionUpdatedReceiver,
                IntentFilter("BillingService.transactionsUpdated")
            )
            Logger.log("MagazineFlowFragment - Registered transactionUpdatedReceiver")

            // Register issueDownloaded listener
            val downloadedReceiver = IssueDownloadedReceiver(this, configuration, purchasedTransactions)
            issueDownloadedReceiver = downloadedReceiver
            lbm?.registerReceiver(
                downloadedReceiver,
                IntentFilter("com.ralsavia.archive.NEW_ISSUE_DOWNLOADED")
            )
            Logger.log("MagazineFlowFragment - Registered issueDownloadedReceiver")

            // Register issuePurchased
            val paywallReceiver = PaywallReceiver(this, configuration, purchasedTransactions)
            issuePurchaseReceiver = paywallReceiver
            lbm?.registerReceiver(
                paywallReceiver,
                IntentFilter("PaywallTransactionUpdatedReceiver.purchasedCompleted")
            )
            Logger.log("MagazineFlowFragment - Registered issuePurchaseReceiver")
        }
    }
    /**
     * Compares every issue against every update, which means n times m `mergeWith` calls. For
     * example, 10 issues and 2 updates make 20 calls. Whether an update actually applies to an
     * issue is decided inside `mergeWith`.
     */
    private fun mergeIssueChanges(updatedIssues : List<IssueModel>){
        for(i1 in issues){
            for (i2 in updatedIssues) {
                i1.mergeWith(i2)
            }
        }
    }
    private fun updateModules(){
        // Captures the first issue once so the two single-issue modules get the same object. The
        // list modules receive the live `issues` reference instead.
        val first = issues[0]
        CoroutineScope(Dispatchers.Main).launch {
            loggedUserModule?.update(first, configuration)
        }
        CoroutineScope(Dispatchers.Main).launch {
            featuredArticleModule?.update(first)
        }
        CoroutineScope(Dispatchers.Main).launch {
            lastIssuesModule?.update(issues)
        }
        CoroutineScope(Dispatchers.Main).launch {
            bestInterviewModule?.update(issues)
        }
    }
    // # Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs right after `super.onCreate`, before any lifecycle method reads the
        // `lateinit` fields.
        super.onCreate(savedInstanceState)
        DependencyInjector.inject(this)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Each module is looked up with a safe call. If an id is missing, that module field stays
        // null and its later load and update calls are skipped.
        val res = inflater.inflate(R.layout.fragment_magazine_template6, container, false)
        progressBar = res.findViewById(R.id.magazine_template_progress)
        contentGroup = res.findViewById(R.id.magazine_template_content)
        loggedUserModule = res.findViewById<ModuleViewLoggedUser>(R.id.module_sso)?.apply {
            setLoadingListener(this@MagazineFlowFragment)
        }
        featuredArticleModule = res.findViewById<ModuleViewFeaturedArticle>(R.id.module_featured_article)?.apply {
            setLoadingListener(this@MagazineFlowFragment)
        }
        lastIssuesModule = res.findViewById<ModuleViewLastIssues>(R.id.module_last_issue)?.apply {
            setLoadingListener(this@MagazineFlowFragment)
        }
        bestInterviewModule = res.findViewById<ModuleViewBestInterview>(R.id.module_best_interview)?.apply{
            setLoadingListener(this@MagazineFlowFragment)
        }
        return res
    }
    /**
     * The archive loader and home host are created only if null. That way a recreated view reuses
     * them while the fragment instance survives.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if(archiveLoader == null){
            archiveLoader = ArchiveLoader(context)
        }
        if (homeHost == null) {
            // The cast requires the hosting activity to be a PPNativeHomeActivity; any other
            // activity throws ClassCastException here.
            homeHost = (activity as PPNativeHomeActivity).getHomeHost()
        }
        // Registers this fragment with the host before binding it to the activity. The host's
        // publication callback then leads to `onPublicationLoaded`.
        homeHost?.register(this)
        homeHost?.bind(
            activity as PPNativeHomeActivity
        )
        // Register receivers
        registerReceivers()
    }
    /**
     * Unregistration uses the same billing condition as registration. Each receiver is removed
     * only if it was stored.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        val ctx = activity
        val lbm: LocalBroadcastManager? = if(ctx != null){
            LocalBroadcastManager.getInstance(ctx)
        }else{
            null
        }
        if (!configuration.isBillingReady) {
            val downloadedReceiver = issueDownloadedReceiver
            if(downloadedReceiver != null){
                lbm?.unregisterReceiver(downloadedReceiver)
                Logger.log("MagazineFlowFragment - Unregistered transactionUpdatedReceiver")
            }
            val transactionUpdatedReceiver = transactionReceiver
            if(transactionUpdatedReceiver != null){
                lbm?.unregisterReceiver(transactionUpdatedReceiver)
                Logger.log("MagazineFlowFragment - Unregistered issueDownloadedReceiver")
            }
            val paywallReceiver = issuePurchaseReceiver
            if(paywallReceiver != null){
                lbm?.unregisterReceiver(paywallReceiver)
                Logger.log("MagazineFlowFragment - Unregistered issuePurchaseReceiver")
            }
        }
    }
    /**
     * Does a linear search that returns the first issue for which `matches` holds. It returns null
     * on no match or on an empty list.
     */
    override fun findIssue(key: String?, value: String?): IssueModel? {
        for (issue in issues) {
            if(issue.matches(key, value)){
                return issue
            }
        }
        return null
    }
    override fun onIssuesLoaded(issues: List<IssueModel>?) {
        // not used
    }
    /**
     * Downloaded issues follow the same merge-then-refresh path as changed issues.
     */
    override fun onIssuesDownloaded(downloadedIssue: List<IssueModel>) {
        mergeIssueChanges(downloadedIssue)
        updateModules()
    }
    override fun onIssuesChanged(changedIssues: List<IssueModel>) {
        mergeIssueChanges(changedIssues)
        updateModules()
    }
    override fun onLoadingFinished() {
        // not used
    }
    override fun onLoadingStarted() {
        // not used
    }
    override fun onIssuesEmpty() {
        // not used
    }
    override fun onIssueError(message: String?) {
        // not used
    }
    override fun onIssueRetry() {
        // not used
    }
    override fun onPublicationLoaded(
        publicationSelection: PublicationSelection?,
        publicationId: String?,
        downloadInfo: DownloadInfo?
    ){
        // Ignores the callback once the fragment is detached, so the presenter is not attached to
        // a fragment without a host.
        if (isDetached) return
        publication = publicationSelection
        // Uses only the first entry of the selection; a null selection passes a null id to the
        // presenter.
        val publicationModel = publicationSelection?.get(0)
        // A ViewModelProvider scoped to this fragment returns the same ArchiveViewModel on
        // repeated calls.
        viewModel = ViewModelProvider(this).get(ArchiveViewModel::class.java)
        publicationIssueListPresenter.attach(this, viewModel)
        publicationIssueListPresenter.loadPublication(publicationModel?.id)
    }
    override fun onIssueListLoaded(response: MutableList<IssueModel>?) {
        // A null response is ignored. Otherwise the list reference is replaced, so `getIssueList`
        // and later merges use the new list.
        if(response == null) return
        this.issues = response
        CoroutineScope(Dispatchers.Main).launch {
            // Without a publication or its issue ids, no archive request is made, and the modules
            // are never initialized.
            publication?.issueIds()?.let {
                val ids = ArrayList<String>()
                ids.addAll(it)
                requestArchive(ids)
            }
        }
    }
    /**
     * Removes the reporting module from the pending set. After all four distinct types have
     * reported, the progress bar is hidden and the content shown. A repeated report of the same
     * type does nothing.
     */
    override fun onModuleLoaded(moduleType: ModuleView.ModuleType) {
        pendingModules.remove(moduleType)
        if(pendingModules.isEmpty()){
            progressBar?.visibility = View.GONE
            contentGroup?.visibility = View.VISIBLE
        }
    }
    /**
     * Returns the live list, not a copy, so changes made by callers are visible to the modules.
     */
    override fun getIssueList(): MutableList<IssueModel> {
        return issues
    }
    /**
     * Finds the stored issue by the selected issue's publication id and issue id, refreshes the
     * modules, then asks the navigator to open the selected issue. If no issue matches, nothing
     * opens.
     */
    override fun onIssueSelected(activity: FragmentActivity?, issue: IssueModel?) {
        // open issue here
        issue?.let {
            val listSize = issues.size
            for (i in 0 until listSize) {
                val x = issues[i]
                if (x.matches(it.publicationId, it.issueId)) {
                    issues[i] = x
                    updateModules()
                    navigator.openIssue(activity, it, 0)
                    return
                }
            }
        }
    }
    companion object Factory {
        /**
         * Returns a new fragment with no arguments; all of its data arrives through the lifecycle
         * and the callbacks.
         */
        fun create(): MagazineFlowFragment = MagazineFlowFragment()
    }
    // # Stored elements
    private var progressBar: ProgressBar? = null
    private var contentGroup: ViewGroup? = null
    /**
     * The module and view fields stay null until `onCreateView` sets them, and every use goes
     * through a safe call.
     */
    private var loggedUserModule: ModuleViewLoggedUser? = null
    private var featuredArticleModule: ModuleViewFeaturedArticle? = null
    private var lastIssuesModule: ModuleViewLastIssues? = null
    private var bestInterviewModule: ModuleViewBestInterview? = null
    /**
     * The receivers are kept in fields so `onDestroyView` can unregister the exact instances that
     * were registered.
     */
    private var transactionReceiver: TransactionUpdatedReceiver? = null
    private var issueDownloadedReceiver: IssueDownloadedReceiver? = null
    private var issuePurchaseReceiver: PaywallReceiver? = null
    // # Injectable elements
    @Inject lateinit var api : ApiClient
    @Inject lateinit var configuration : AppConfiguration
    @Inject lateinit var navigator: ReaderSettings
    @Inject lateinit var purchasedTransactions : PurchasedTransactions
    @Inject lateinit var tracker: SessionViewModel
    @Inject lateinit var storage : Storage
    @Inject lateinit var downloader: Downloader
    // # ArchiveLoader
    private var archiveLoader: ArchiveLoader? = null
    // # HomeHost
    private var homeHost: HomeHost? = null
    // # PublicationSelection
    private var publication: PublicationSelection? = null
    // # PublicationIssueListPresenter
    @Inject
    lateinit var publicationIssueListPresenter: PublicationIssueListPresenter
    /**
     * Created in `onPublicationLoaded` and handed to the presenter there.
     */
    private var viewModel: ArchiveViewModel? = null
    // # Data elements
    private var issues: MutableList<IssueModel> = mutableListOf()
    /**
     * Holds one entry per module type; `onModuleLoaded` removes entries until the list is empty.
     */
    private val pendingModules = arrayListOf(
        ModuleView.ModuleType.SSO_MODULE,
        ModuleView.ModuleType.FEATURED_ARTICLE_MODULE,
        ModuleView.ModuleType.LAST_ISSUE_MODULE,
        ModuleView.ModuleType.BEST_INTERVIEW_MODULE
    )
}
