package app.di;

import account.AccountView;
import account.LogoutView;
import account.ProfileView;

import app.archive.BookmarksFragment2;
import app.archive.BookmarksFragmentInjector;
import app.archive.IssueListFragmentInjector;
import app.archive.MagazineFlowFragment;
import app.archive.MyIssuesFragmentInjector;
import app.archive.OnboardingFragmentInjector;
import app.archive.SettingsFieldSetters;
import app.archive.WebTemplateFragment;
import app.config.AppConfiguration;
import app.config.ViewController;
import app.issues.IssueRepository;
import app.presenters.BookmarksPresenter;
import app.publications.PublicationsPageFragment;
import app.storage.IssueStorage;

import archive.ArchiveView;

import billing.BillingService;
import billing.PurchasedTransactions;

import catalog.CatalogView;

import com.ralsavia.billing.services.BillingSPService;
import com.ralsavia.folioreader.FolioReader;
import com.ralsavia.paperlitsp.SPApplication;
import com.ralsavia.paperlitsp.presentation.sso.SSOFragment;
import com.ralsavia.paperlitsp.presentation.sso.SSOLoginFragment;
import com.ralsavia.paperlitsp.presentation.sso.SSOProfileFragment;
import com.ralsavia.paperlitsp.presentation.view.NativeHomeSelectionBar;
import com.ralsavia.paperlitsp.presentation.view.activity.BaseActivity;
import com.ralsavia.paperlitsp.presentation.view.activity.DeepLinkActivity;
import com.ralsavia.paperlitsp.presentation.view.activity.PPNativeHomeActivity;
import com.ralsavia.paperlitsp.presentation.view.activity.SPSignInActivity;
import com.ralsavia.paperlitsp.presentation.view.activity.SPSplashScreenActivity;
import com.ralsavia.paperlitsp.presentation.view.adapter.FeedAdapter;
import com.ralsavia.paperlitsp.presentation.view.adapter.IssueAdapter;
import com.ralsavia.paperlitsp.presentation.view.adapter.PublicationAdapter;
import com.ralsavia.paperlitsp.presentation.view.component.BadgeView;
import com.ralsavia.paperlitsp.presentation.view.component.CachedApiUrlImageView;
import com.ralsavia.paperlitsp.presentation.view.component.CachedUrlImageView;
import com.ralsavia.paperlitsp.presentation.view.component.CoverListView;
import com.ralsavia.paperlitsp.presentation.view.component.CustomToolbar;
import com.ralsavia.paperlitsp.presentation.view.component.DownloadButton;
import com.ralsavia.paperlitsp.presentation.view.component.FreePassSticky;
import com.ralsavia.paperlitsp.presentation.view.component.HeaderView;
import com.ralsavia.paperlitsp.presentation.view.component.IssueCoverView;
import com.ralsavia.paperlitsp.presentation.view.component.IssueListView;
import com.ralsavia.paperlitsp.presentation.view.component.IssuePreviewLabelTextView;
import com.ralsavia.paperlitsp.presentation.view.component.IssuePreviewTextView;
import com.ralsavia.paperlitsp.presentation.view.component.ModuleView;
import com.ralsavia.paperlitsp.presentation.view.component.ModuleViewLoggedUser;
import com.ralsavia.paperlitsp.presentation.view.component.NewsstandBottomBar;
import com.ralsavia.paperlitsp.presentation.view.component.PriceButton;
import com.ralsavia.paperlitsp.presentation.view.component.ProductPriceTextView;
import com.ralsavia.paperlitsp.presentation.view.component.SlidingTabLayout;
import com.ralsavia.paperlitsp.presentation.view.component.TabBarView;
import com.ralsavia.paperlitsp.presentation.view.component.TitleView;
import com.ralsavia.paperlitsp.presentation.view.dialogs.PPDialog;
import com.ralsavia.paperlitsp.presentation.view.fragment.ContactUsDialogFragment;
import com.ralsavia.paperlitsp.presentation.view.fragment.CouponFragment;
import com.ralsavia.paperlitsp.presentation.view.fragment.CreditsDialogFragment;
import com.ralsavia.paperlitsp.presentation.view.fragment.FeedDetailsFragment;
import com.ralsavia.paperlitsp.presentation.view.fragment.FeedFragment;
import com.ralsavia.paperlitsp.presentation.view.fragment.IssueDetailsFragment;
import com.ralsavia.paperlitsp.presentation.view.fragment.MainPublicationIssueSelectionFragment;
import com.ralsavia.paperlitsp.presentation.view.fragment.MyIssuesFragment;
import com.ralsavia.paperlitsp.presentation.view.fragment.NewstandTabbedContainerFragment;
import com.ralsavia.paperlitsp.presentation.view.fragment.OnboardingFragment;
import com.ralsavia.paperlitsp.presentation.view.fragment.PageFragment;
import com.ralsavia.paperlitsp.presentation.view.fragment.PublicationSelectionFragment;
import com.ralsavia.paperlitsp.presentation.view.fragment.PurchaseRestoreFragment;
import com.ralsavia.paperlitsp.presentation.view.fragment.SPAppListFragment;
import com.ralsavia.paperlitsp.presentation.view.fragment.SPLoginFragment;
import com.ralsavia.paperlitsp.presentation.view.fragment.SPTableOfContentsDialogFragment;
import com.ralsavia.paperlitsp.presentation.view.fragment.SearchNewsstandDialogFragment;
import com.ralsavia.paperlitsp.presentation.view.fragment.SettingsFragment;
import com.ralsavia.paperlitsp.presentation.view.fragment.TabFragment;
import com.ralsavia.paperlitsp.presentation.view.fragment.WebContentLiveFragment;
import com.ralsavia.paperlitsp.presentation.view.fragment.digicontent.DigiContentFragment;
import com.ralsavia.paperlitsp.presentation.view.fragment.inapprating.InAppRatingBadPathDialog;
import com.ralsavia.paperlitsp.presentation.view.fragment.inapprating.InAppRatingBadPathEndDialog;
import com.ralsavia.paperlitsp.presentation.view.fragment.inapprating.InAppRatingDialog;
import com.ralsavia.paperlitsp.presentation.view.fragment.menuaccount.MenuAccountFragment;
import com.ralsavia.paperlitsp.presentation.view.paywall.PaywallDialogFragment;
import com.ralsavia.reader.util.CoverUrlRetriever;
import com.ralsavia.reader.util.Settings;
import com.ralsavia.reader.util.TrackingManager;

import config.Config;
import config.ReaderConfig;

import context.AppContext;
import context.ContextHelper;

import core.BaseComponent;

import dagger.internal.Preconditions;

import data.DataManager;

import download.DownloadManager;
import download.Downloader;

import event.EventBus;

import feed.FeedItemView;

import flow.ContentFlowFragment;

import gallery.GalleryView;

import home.HomeAdapter;

import image.ImageLoader;

import logging.Logger;

import login.LoginHandler;

import navigation.ReaderSettings;

import network.ApiClient;

import notification.NotificationHandler;

import presenter.AccountPresenter;
import presenter.ArchivePresenter;
import presenter.BannerPresenter;
import presenter.CarouselPresenter;
import presenter.CategoryPresenter;
import presenter.CouponPresenter;
import presenter.CreditsPresenter;
import presenter.DigiContentPresenter;
import presenter.DownloadPresenter;
import presenter.FeedDetailsPresenter;
import presenter.FeedPresenter;
import presenter.FreePassPresenter;
import presenter.HomePresenter;
import presenter.InAppRatingPresenter;
import presenter.IssueDetailsPresenter;
import presenter.IssuePreviewPresenter;
import presenter.MenuPresenter;
import presenter.MyIssuesPresenter;
import presenter.NewsstandPresenter;
import presenter.OnboardingPresenter;
import presenter.PaywallPresenter;
import presenter.ProductPricePresenter;
import presenter.PublicationIssueListPresenter;
import presenter.PurchaseRestorePresenter;
import presenter.SearchPresenter;
import presenter.SettingsPresenter;
import presenter.SignInPresenter;
import presenter.SplashPresenter;
import presenter.SsoProfilePresenter;
import presenter.TabbedContainerPresenter;
import presenter.WebContentPresenter;

import publication.PublicationCoverPresenter;
import publication.PublicationDetailPresenter;
import publication.PublicationHeaderPresenter;
import publication.PublicationIssuePresenter;
import publication.PublicationListPresenter;
import publication.PublicationSearchPresenter;

import push.PushReceiver;
import push.PushService;

import rating.RatingView;

import scheduler.DisplayScheduler;

import search.SearchService;

import session.SessionViewModel;
import session.SsoService;
import session.WebSession;

import splash.SplashView;

import state.StoreState;

import subscription.SubscriptionNotifier;
import subscription.SubscriptionState;

import support.CacheManager;

import tab.TabView;

import toc.TocView;

import web.WebModule;
import web.WebModuleAdapter;
import web.WebModuleView;

import widget.HomeWidget;

/**
 * The application's component. It makes each shared instance once, hands it out through the provide
 * methods, and fills the app's screens through the first-commit injectors.
 */
public final class ApplicationComponent implements AppComponent {
    private final AppConfiguration configuration;

    private final ApiClient apiClient;
    private final Downloader downloader;
    private final ReaderSettings readerSettings;
    private final PublicationIssueListPresenter publicationIssueListPresenter;
    private final SessionViewModel sessionViewModel;
    private final IssueStorage issueStorage;
    private final ViewController viewController;
    private final BookmarksPresenter bookmarksPresenter;
    private final PublicationsPageFragment publicationsPage;
    private final CoverUrlRetriever coverUrlRetriever;
    private final MyIssuesPresenter myIssuesPresenter;
    private final IssueRepository issueRepository;

    private final ReaderConfig readerConfig;
    private final SearchService searchService;
    private final SubscriptionState subscriptionState;
    private final FolioReader folioReader;
    private final Settings settings;
    private final DataManager dataManager;
    private final SubscriptionNotifier subscriptionNotifier;
    private final BillingService billingService;
    private final DisplayScheduler displayScheduler;
    private final WebSession webSession;
    private final AppContext appContext;
    private final CacheManager cacheManager;
    private final ImageLoader imageLoader;
    private final EventBus eventBus;
    private final TrackingManager trackingManager;
    private final Config config;
    private final Logger logger;
    private final PurchasedTransactions purchasedTransactions;
    private final StoreState storeState;
    private final ContextHelper contextHelper;
    private final SsoService ssoService;
    private final DownloadManager downloadManager;

    public static Builder builder() {
        return new Builder();
    }

    private ApplicationComponent(AppConfiguration configuration, BillingSPService billingSPService) {
        this.configuration = configuration;
        apiClient = new ApiClient(configuration);
        downloader = new Downloader();
        readerSettings = new ReaderSettings();
        publicationIssueListPresenter = new PublicationIssueListPresenter(configuration);
        sessionViewModel = new SessionViewModel();
        issueStorage = IssueStorage.getInstance();
        viewController = new ViewController();
        bookmarksPresenter = new BookmarksPresenter();
        publicationsPage = new PublicationsPageFragment();
        coverUrlRetriever = new CoverUrlRetriever();
        myIssuesPresenter = new MyIssuesPresenter();
        issueRepository = new IssueRepository();
        readerConfig = new ReaderConfig();
        searchService = new SearchService();
        subscriptionState = new SubscriptionState();
        folioReader = new FolioReader();
        settings = new Settings();
        dataManager = new DataManager();
        subscriptionNotifier = new SubscriptionNotifier();
        billingService = new BillingService();
        displayScheduler = new DisplayScheduler();
        webSession = new WebSession();
        appContext = new AppContext();
        cacheManager = new CacheManager();
        imageLoader = new ImageLoader();
        eventBus = new EventBus();
        trackingManager = new TrackingManager();
        config = new Config();
        logger = new Logger();
        purchasedTransactions = new PurchasedTransactions(billingSPService);
        storeState = new StoreState();
        contextHelper = new ContextHelper();
        ssoService = new SsoService();
        downloadManager = new DownloadManager();
    }

    /**
     * Fills BookmarksFragment2, which AppComponent does not name; AppInjector calls it.
     */
    public void injectBookmarksFragment2(BookmarksFragment2 target) {
        BookmarksFragmentInjector.injectStorage(target, issueStorage);
        BookmarksFragmentInjector.injectController(target, bookmarksPresenter);
        BookmarksFragmentInjector.injectViewController(target, viewController);
        BookmarksFragmentInjector.injectSettings(target, readerSettings);
        BookmarksFragmentInjector.injectDownloader(target, downloader);
        BookmarksFragmentInjector.injectPublicationsPage(target, publicationsPage);
    }

    // PublicationDetailPresenter has no injected fields.
    @Override
    public void injectPublicationDetailPresenter(PublicationDetailPresenter target) {}

    // PushReceiver has no injected fields.
    @Override
    public void injectPushReceiver(PushReceiver target) {}

    // CustomToolbar has no injected fields.
    @Override
    public void injectCustomToolbar(CustomToolbar target) {}

    // FeedFragment has no injected fields.
    @Override
    public void injectFeedFragment(FeedFragment target) {}

    // SearchNewsstandDialogFragment has no injected fields.
    @Override
    public void injectSearchNewsstandDialogFragment(SearchNewsstandDialogFragment target) {}

    // SPSplashScreenActivity has no injected fields.
    @Override
    public void injectSplashScreenActivity(SPSplashScreenActivity target) {}

    // HomeAdapter has no injected fields.
    @Override
    public void injectHomeAdapter(HomeAdapter target) {}

    @Override
    public ReaderConfig provideReaderConfig() {
        return readerConfig;
    }

    // PurchaseRestoreFragment has no injected fields.
    @Override
    public void injectPurchaseRestoreFragment(PurchaseRestoreFragment target) {}

    // WebContentLiveFragment has no injected fields.
    @Override
    public void injectWebContentLiveFragment(WebContentLiveFragment target) {}

    // SPApplication has no injected fields.
    @Override
    public void injectApplication(SPApplication target) {}

    // IssueCoverView has no injected fields.
    @Override
    public void injectIssueCoverView(IssueCoverView target) {}

    // DigiContentFragment has no injected fields.
    @Override
    public void injectDigiContentFragment(DigiContentFragment target) {}

    // FeedAdapter has no injected fields.
    @Override
    public void injectFeedAdapter(FeedAdapter target) {}

    // TabFragment has no injected fields.
    @Override
    public void injectTabFragment(TabFragment target) {}

    @Override
    public SearchService provideSearchService() {
        return searchService;
    }

    @Override
    public SubscriptionState provideSubscriptionState() {
        return subscriptionState;
    }

    // EventBus has no injected fields.
    @Override
    public void injectEventBus(EventBus target) {}

    @Override
    public void injectOnboardingFragment(OnboardingFragment target) {
        OnboardingFragmentInjector.injectAppConfiguration(target, configuration);
    }

    @Override
    public FolioReader provideFolioReader() {
        return folioReader;
    }

    // BadgeView has no injected fields.
    @Override
    public void injectBadgeView(BadgeView target) {}

    // CoverListView.ItemViewHolder has no injected fields.
    @Override
    public void injectItemViewHolder(CoverListView.ItemViewHolder target) {}

    // SSOFragment has no injected fields.
    @Override
    public void injectSsoFragment(SSOFragment target) {}

    // WebModule has no injected fields.
    @Override
    public void injectWebModule(WebModule target) {}

    // AccountPresenter has no injected fields.
    @Override
    public void injectAccountPresenter(AccountPresenter target) {}

    // NotificationHandler has no injected fields.
    @Override
    public void injectNotificationHandler(NotificationHandler target) {}

    // SSOLoginFragment has no injected fields.
    @Override
    public void injectSsoLoginFragment(SSOLoginFragment target) {}

    // ArchivePresenter has no injected fields.
    @Override
    public void injectArchivePresenter(ArchivePresenter target) {}

    // HeaderView has no injected fields.
    @Override
    public void injectHeaderView(HeaderView target) {}

    // TitleView has no injected fields.
    @Override
    public void injectTitleView(TitleView target) {}

    // IssueAdapter has no injected fields.
    @Override
    public void injectIssueAdapter(IssueAdapter target) {}

    // LoginHandler has no injected fields.
    @Override
    public void injectLoginHandler(LoginHandler target) {}

    // PublicationHeaderPresenter has no injected fields.
    @Override
    public void injectPublicationHeaderPresenter(PublicationHeaderPresenter target) {}

    @Override
    public void injectMyIssuesFragment(MyIssuesFragment target) {
        MyIssuesFragmentInjector.injectAppConfiguration(target, configuration);
        MyIssuesFragmentInjector.injectCoverUrlRetriever(target, coverUrlRetriever);
        MyIssuesFragmentInjector.injectViewController(target, viewController);
        MyIssuesFragmentInjector.injectMyIssuesPresenter(target, myIssuesPresenter);
        MyIssuesFragmentInjector.injectPublicationIssueListPresenter(target, publicationIssueListPresenter);
        MyIssuesFragmentInjector.injectPurchasedTransactions(target, purchasedTransactions);
        MyIssuesFragmentInjector.injectIssueRepository(target, issueRepository);
        MyIssuesFragmentInjector.injectPublicationsPage(target, publicationsPage);
    }

    // CachedUrlImageView has no injected fields.
    @Override
    public void injectCachedUrlImageView(CachedUrlImageView target) {}

    // SlidingTabLayout has no injected fields.
    @Override
    public void injectSlidingTabLayout(SlidingTabLayout target) {}

    // BannerPresenter has no injected fields.
    @Override
    public void injectBannerPresenter(BannerPresenter target) {}

    // WebModuleView has no injected fields.
    @Override
    public void injectWebModuleView(WebModuleView target) {}

    // CouponFragment has no injected fields.
    @Override
    public void injectCouponFragment(CouponFragment target) {}

    // IssuePreviewLabelTextView has no injected fields.
    @Override
    public void injectIssuePreviewLabelTextView(IssuePreviewLabelTextView target) {}

    // PublicationSelectionFragment has no injected fields.
    @Override
    public void injectPublicationSelectionFragment(PublicationSelectionFragment target) {}

    // InAppRatingBadPathEndDialog has no injected fields.
    @Override
    public void injectInAppRatingBadPathEndDialog(InAppRatingBadPathEndDialog target) {}

    @Override
    public Settings provideSettings() {
        return settings;
    }

    // IssueDetailsFragment has no injected fields.
    @Override
    public void injectIssueDetailsFragment(IssueDetailsFragment target) {}

    // ArchiveView has no injected fields.
    @Override
    public void injectArchiveView(ArchiveView target) {}

    @Override
    public DataManager provideDataManager() {
        return dataManager;
    }

    // PaywallDialogFragment has no injected fields.
    @Override
    public void injectPaywallDialogFragment(PaywallDialogFragment target) {}

    @Override
    public SubscriptionNotifier provideNotifications() {
        return subscriptionNotifier;
    }

    // FeedItemView has no injected fields.
    @Override
    public void injectFeedItemView(FeedItemView target) {}

    // TabView has no injected fields.
    @Override
    public void injectTabView(TabView target) {}

    // PublicationAdapter has no injected fields.
    @Override
    public void injectPublicationAdapter(PublicationAdapter target) {}

    // CarouselPresenter has no injected fields.
    @Override
    public void injectCarouselPresenter(CarouselPresenter target) {}

    // CategoryPresenter has no injected fields.
    @Override
    public void injectCategoryPresenter(CategoryPresenter target) {}

    // CouponPresenter has no injected fields.
    @Override
    public void injectCouponPresenter(CouponPresenter target) {}

    @Override
    public BillingService provideBillingService() {
        return billingService;
    }

    // SSOProfileFragment has no injected fields.
    @Override
    public void injectSsoProfileFragment(SSOProfileFragment target) {}

    // CreditsPresenter has no injected fields.
    @Override
    public void injectCreditsPresenter(CreditsPresenter target) {}

    // DigiContentPresenter has no injected fields.
    @Override
    public void injectDigiContentPresenter(DigiContentPresenter target) {}

    // DownloadPresenter has no injected fields.
    @Override
    public void injectDownloadPresenter(DownloadPresenter target) {}

    // PublicationCoverPresenter has no injected fields.
    @Override
    public void injectPublicationCoverPresenter(PublicationCoverPresenter target) {}

    // PriceButton has no injected fields.
    @Override
    public void injectPriceButton(PriceButton target) {}

    // FeedPresenter has no injected fields.
    @Override
    public void injectFeedPresenter(FeedPresenter target) {}

    // PublicationIssueListPresenter has no injected fields.
    @Override
    public void injectPublicationIssueListPresenter(PublicationIssueListPresenter target) {}

    @Override
    public DisplayScheduler provideDisplayScheduler() {
        return displayScheduler;
    }

    // FeedDetailsPresenter has no injected fields.
    @Override
    public void injectFeedDetailsPresenter(FeedDetailsPresenter target) {}

    @Override
    public WebSession provideWebSession() {
        return webSession;
    }

    // DeepLinkActivity has no injected fields.
    @Override
    public void injectDeepLinkActivity(DeepLinkActivity target) {}

    // RatingView has no injected fields.
    @Override
    public void injectRatingView(RatingView target) {}

    // AccountView has no injected fields.
    @Override
    public void injectAccountView(AccountView target) {}

    // CreditsDialogFragment has no injected fields.
    @Override
    public void injectCreditsDialogFragment(CreditsDialogFragment target) {}

    @Override
    public AppContext provideContext() {
        return appContext;
    }

    // PageFragment has no injected fields.
    @Override
    public void injectPageFragment(PageFragment target) {}

    // FreePassPresenter has no injected fields.
    @Override
    public void injectFreePassPresenter(FreePassPresenter target) {}

    @Override
    public CacheManager provideCacheManager() {
        return cacheManager;
    }

    @Override
    public void injectMagazineFlowFragment(MagazineFlowFragment target) {
        SettingsFieldSetters.setPrimaryConfig(target, apiClient);
        SettingsFieldSetters.setHeaderConfig(target, downloader);
        SettingsFieldSetters.setBillingConfig(target, configuration);
        SettingsFieldSetters.setDownloadConfig(target, readerSettings);
        SettingsFieldSetters.setSyncConfig(target, publicationIssueListPresenter);
        SettingsFieldSetters.setAccountConfig(target, purchasedTransactions);
        // The downloader is also the layout provider that MagazineFlowFragment keeps as its storage.
        SettingsFieldSetters.setPaymentConfig(target, downloader);
        SettingsFieldSetters.setTrackingConfig(target, sessionViewModel);
    }

    // HomePresenter has no injected fields.
    @Override
    public void injectHomePresenter(HomePresenter target) {}

    @Override
    public ImageLoader provideImageLoader() {
        return imageLoader;
    }

    // InAppRatingPresenter has no injected fields.
    @Override
    public void injectInAppRatingPresenter(InAppRatingPresenter target) {}

    // IssueDetailsPresenter has no injected fields.
    @Override
    public void injectIssueDetailsPresenter(IssueDetailsPresenter target) {}

    // DownloadButton has no injected fields.
    @Override
    public void injectDownloadButton(DownloadButton target) {}

    // CachedApiUrlImageView has no injected fields.
    @Override
    public void injectCachedApiUrlImageView(CachedApiUrlImageView target) {}

    @Override
    public EventBus provideEventBus() {
        return eventBus;
    }

    @Override
    public TrackingManager provideTrackingManager() {
        return trackingManager;
    }

    // CatalogView has no injected fields.
    @Override
    public void injectCatalogView(CatalogView target) {}

    // SPLoginFragment has no injected fields.
    @Override
    public void injectLoginFragment(SPLoginFragment target) {}

    @Override
    public Config provideConfig() {
        return config;
    }

    // SPTableOfContentsDialogFragment has no injected fields.
    @Override
    public void injectTableOfContentsDialogFragment(SPTableOfContentsDialogFragment target) {}

    // InAppRatingDialog has no injected fields.
    @Override
    public void injectInAppRatingDialog(InAppRatingDialog target) {}

    // IssuePreviewPresenter has no injected fields.
    @Override
    public void injectIssuePreviewPresenter(IssuePreviewPresenter target) {}

    // SsoProfilePresenter has no injected fields.
    @Override
    public void injectSsoProfilePresenter(SsoProfilePresenter target) {}

    // NativeHomeSelectionBar has no injected fields.
    @Override
    public void injectNativeHomeSelectionBar(NativeHomeSelectionBar target) {}

    // PushService has no injected fields.
    @Override
    public void injectPushService(PushService target) {}

    @Override
    public Logger provideLogger() {
        return logger;
    }

    // PPDialog has no injected fields.
    @Override
    public void injectPPDialog(PPDialog target) {}

    // MenuPresenter has no injected fields.
    @Override
    public void injectMenuPresenter(MenuPresenter target) {}

    // TocView has no injected fields.
    @Override
    public void injectTocView(TocView target) {}

    // PublicationListPresenter has no injected fields.
    @Override
    public void injectPublicationListPresenter(PublicationListPresenter target) {}

    // SPAppListFragment has no injected fields.
    @Override
    public void injectAppListFragment(SPAppListFragment target) {}

    // InAppRatingBadPathDialog has no injected fields.
    @Override
    public void injectInAppRatingBadPathDialog(InAppRatingBadPathDialog target) {}

    // ContentFlowFragment has no injected fields.
    @Override
    public void injectContentFlowFragment(ContentFlowFragment target) {}

    // NewsstandBottomBar has no injected fields.
    @Override
    public void injectNewsstandBottomBar(NewsstandBottomBar target) {}

    // ProductPriceTextView has no injected fields.
    @Override
    public void injectProductPriceTextView(ProductPriceTextView target) {}

    // MyIssuesPresenter has no injected fields.
    @Override
    public void injectMyIssuesPresenter(MyIssuesPresenter target) {}

    // IssueListView has no injected fields.
    @Override
    public void injectIssueListView(IssueListView target) {}

    // NewsstandPresenter has no injected fields.
    @Override
    public void injectNewsstandPresenter(NewsstandPresenter target) {}

    // OnboardingPresenter has no injected fields.
    @Override
    public void injectOnboardingPresenter(OnboardingPresenter target) {}

    // PaywallPresenter has no injected fields.
    @Override
    public void injectPaywallPresenter(PaywallPresenter target) {}

    // ProductPricePresenter has no injected fields.
    @Override
    public void injectProductPricePresenter(ProductPricePresenter target) {}

    @Override
    public PurchasedTransactions provideReaderState() {
        return purchasedTransactions;
    }

    // PublicationSearchPresenter has no injected fields.
    @Override
    public void injectPublicationSearchPresenter(PublicationSearchPresenter target) {}

    // PPNativeHomeActivity has no injected fields.
    @Override
    public void injectNativeHomeActivity(PPNativeHomeActivity target) {}

    // MenuAccountFragment has no injected fields.
    @Override
    public void injectMenuAccountFragment(MenuAccountFragment target) {}

    // HomeWidget has no injected fields.
    @Override
    public void injectHomeWidget(HomeWidget target) {}

    // ModuleViewLoggedUser has no injected fields.
    @Override
    public void injectModuleViewLoggedUser(ModuleViewLoggedUser target) {}

    // FreePassSticky has no injected fields.
    @Override
    public void injectFreePassSticky(FreePassSticky target) {}

    // MainPublicationIssueSelectionFragment has no injected fields.
    @Override
    public void injectMainIssueSelectionFragment(MainPublicationIssueSelectionFragment target) {}

    @Override
    public StoreState provideStoreState() {
        return storeState;
    }

    // PurchaseRestorePresenter has no injected fields.
    @Override
    public void injectPurchaseRestorePresenter(PurchaseRestorePresenter target) {}

    @Override
    public ContextHelper provideContextHelper() {
        return contextHelper;
    }

    // ContactUsDialogFragment has no injected fields.
    @Override
    public void injectContactUsDialogFragment(ContactUsDialogFragment target) {}

    // ProfileView has no injected fields.
    @Override
    public void injectProfileView(ProfileView target) {}

    @Override
    public SsoService provideSsoService() {
        return ssoService;
    }

    @Override
    public DownloadManager provideDownloadManager() {
        return downloadManager;
    }

    // SettingsFragment has no injected fields.
    @Override
    public void injectSettingsFragment(SettingsFragment target) {}

    // SplashView has no injected fields.
    @Override
    public void injectSplashView(SplashView target) {}

    // NewstandTabbedContainerFragment has no injected fields.
    @Override
    public void injectNewstandTabbedContainerFragment(NewstandTabbedContainerFragment target) {}

    // IssuePreviewTextView has no injected fields.
    @Override
    public void injectIssuePreviewTextView(IssuePreviewTextView target) {}

    @Override
    public void injectWebTemplateFragment(WebTemplateFragment target) {
        IssueListFragmentInjector.injectConfiguration(target, configuration);
    }

    // FeedDetailsFragment has no injected fields.
    @Override
    public void injectFeedDetailsFragment(FeedDetailsFragment target) {}

    // SPSignInActivity has no injected fields.
    @Override
    public void injectSignInActivity(SPSignInActivity target) {}

    // SearchPresenter has no injected fields.
    @Override
    public void injectSearchPresenter(SearchPresenter target) {}

    // SettingsPresenter has no injected fields.
    @Override
    public void injectSettingsPresenter(SettingsPresenter target) {}

    // SignInPresenter has no injected fields.
    @Override
    public void injectSignInPresenter(SignInPresenter target) {}

    // TabBarView has no injected fields.
    @Override
    public void injectTabBarView(TabBarView target) {}

    // LogoutView has no injected fields.
    @Override
    public void injectLogoutView(LogoutView target) {}

    // SplashPresenter has no injected fields.
    @Override
    public void injectSplashPresenter(SplashPresenter target) {}

    // ModuleView has no injected fields.
    @Override
    public void injectModuleView(ModuleView target) {}

    // GalleryView has no injected fields.
    @Override
    public void injectGalleryView(GalleryView target) {}

    // TabbedContainerPresenter has no injected fields.
    @Override
    public void injectTabbedContainerPresenter(TabbedContainerPresenter target) {}

    // WebModuleAdapter has no injected fields.
    @Override
    public void injectWebModuleAdapter(WebModuleAdapter target) {}

    // PublicationIssuePresenter has no injected fields.
    @Override
    public void injectPublicationIssuePresenter(PublicationIssuePresenter target) {}

    // WebContentPresenter has no injected fields.
    @Override
    public void injectWebContentPresenter(WebContentPresenter target) {}

    // BaseActivity has no injected fields.
    @Override
    public void injectBaseActivity(BaseActivity target) {}

    public static final class Builder {
        private AppConfiguration configuration;
        private BillingSPService billingSPService;

        /**
         * Throws IllegalStateException when the configuration or the billing service was never set.
         */
        public ApplicationComponent build() {
            Preconditions.checkBuilderRequirement(configuration, AppConfiguration.class);
            Preconditions.checkBuilderRequirement(billingSPService, BillingSPService.class);
            return new ApplicationComponent(configuration, billingSPService);
        }

        /**
         * A null argument fails here with NullPointerException, before build() is reached.
         */
        public Builder configuration(AppConfiguration configuration) {
            this.configuration = Preconditions.checkNotNull(configuration);
            return this;
        }

        public Builder billingService(BillingSPService billingSPService) {
            this.billingSPService = Preconditions.checkNotNull(billingSPService);
            return this;
        }

        private Builder() {}
    }
}
