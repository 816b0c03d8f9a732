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
 * The application's component: makes each shared instance once, hands it out through the provide
 * methods and fills the app's screens through the first-commit injectors.
 */
public final class ApplicationComponent implements AppComponent {
  private final AppConfiguration configuration;
  private final ApiClient apiClient;
  private final Downloader downloader = new Downloader();
  private final ReaderSettings readerSettings = new ReaderSettings();
  private final PublicationIssueListPresenter publicationIssueListPresenter;
  private final SessionViewModel sessionViewModel = new SessionViewModel();
  private final IssueStorage issueStorage = IssueStorage.getInstance();
  private final ViewController viewController = new ViewController();
  private final BookmarksPresenter bookmarksPresenter = new BookmarksPresenter();
  private final PublicationsPageFragment publicationsPage = new PublicationsPageFragment();
  private final CoverUrlRetriever coverUrlRetriever = new CoverUrlRetriever();
  private final MyIssuesPresenter myIssuesPresenter = new MyIssuesPresenter();
  private final IssueRepository issueRepository = new IssueRepository();
  private final ReaderConfig readerConfig = new ReaderConfig();
  private final SearchService searchService = new SearchService();
  private final SubscriptionState subscriptionState = new SubscriptionState();
  private final FolioReader folioReader = new FolioReader();
  private final Settings settings = new Settings();
  private final DataManager dataManager = new DataManager();
  private final SubscriptionNotifier subscriptionNotifier = new SubscriptionNotifier();
  private final BillingService billingService = new BillingService();
  private final DisplayScheduler displayScheduler = new DisplayScheduler();
  private final WebSession webSession = new WebSession();
  private final AppContext appContext = new AppContext();
  private final CacheManager cacheManager = new CacheManager();
  private final ImageLoader imageLoader = new ImageLoader();
  private final EventBus eventBus = new EventBus();
  private final TrackingManager trackingManager = new TrackingManager();
  private final Config config = new Config();
  private final Logger logger = new Logger();
  private final PurchasedTransactions purchasedTransactions;
  private final StoreState storeState = new StoreState();
  private final ContextHelper contextHelper = new ContextHelper();
  private final SsoService ssoService = new SsoService();
  private final DownloadManager downloadManager = new DownloadManager();

  public static Builder builder() {
    return new Builder();
  }

  private ApplicationComponent(AppConfiguration configuration, BillingSPService billingSPService) {
    this.configuration = configuration;
    apiClient = new ApiClient(configuration);
    publicationIssueListPresenter = new PublicationIssueListPresenter(configuration);
    purchasedTransactions = new PurchasedTransactions(billingSPService);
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

  @Override
  public void injectOnboardingFragment(OnboardingFragment target) {
    OnboardingFragmentInjector.injectAppConfiguration(target, configuration);
  }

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

  @Override
  public void injectWebTemplateFragment(WebTemplateFragment target) {
    IssueListFragmentInjector.injectConfiguration(target, configuration);
  }

  @Override public ReaderConfig provideReaderConfig() { return readerConfig; }
  @Override public SearchService provideSearchService() { return searchService; }
  @Override public SubscriptionState provideSubscriptionState() { return subscriptionState; }
  @Override public FolioReader provideFolioReader() { return folioReader; }
  @Override public Settings provideSettings() { return settings; }
  @Override public DataManager provideDataManager() { return dataManager; }
  @Override public SubscriptionNotifier provideNotifications() { return subscriptionNotifier; }
  @Override public BillingService provideBillingService() { return billingService; }
  @Override public DisplayScheduler provideDisplayScheduler() { return displayScheduler; }
  @Override public WebSession provideWebSession() { return webSession; }
  @Override public AppContext provideContext() { return appContext; }
  @Override public CacheManager provideCacheManager() { return cacheManager; }
  @Override public ImageLoader provideImageLoader() { return imageLoader; }
  @Override public EventBus provideEventBus() { return eventBus; }
  @Override public TrackingManager provideTrackingManager() { return trackingManager; }
  @Override public Config provideConfig() { return config; }
  @Override public Logger provideLogger() { return logger; }
  @Override public PurchasedTransactions provideReaderState() { return purchasedTransactions; }
  @Override public StoreState provideStoreState() { return storeState; }
  @Override public ContextHelper provideContextHelper() { return contextHelper; }
  @Override public SsoService provideSsoService() { return ssoService; }
  @Override public DownloadManager provideDownloadManager() { return downloadManager; }

  // no injected fields
  @Override public void injectPublicationDetailPresenter(PublicationDetailPresenter target) {}
  // no injected fields
  @Override public void injectPushReceiver(PushReceiver target) {}
  // no injected fields
  @Override public void injectCustomToolbar(CustomToolbar target) {}
  // no injected fields
  @Override public void injectFeedFragment(FeedFragment target) {}
  // no injected fields
  @Override public void injectSearchNewsstandDialogFragment(SearchNewsstandDialogFragment target) {}
  // no injected fields
  @Override public void injectSplashScreenActivity(SPSplashScreenActivity target) {}
  // no injected fields
  @Override public void injectHomeAdapter(HomeAdapter target) {}
  // no injected fields
  @Override public void injectPurchaseRestoreFragment(PurchaseRestoreFragment target) {}
  // no injected fields
  @Override public void injectWebContentLiveFragment(WebContentLiveFragment target) {}
  // no injected fields
  @Override public void injectApplication(SPApplication target) {}
  // no injected fields
  @Override public void injectIssueCoverView(IssueCoverView target) {}
  // no injected fields
  @Override public void injectDigiContentFragment(DigiContentFragment target) {}
  // no injected fields
  @Override public void injectFeedAdapter(FeedAdapter target) {}
  // no injected fields
  @Override public void injectTabFragment(TabFragment target) {}
  // no injected fields
  @Override public void injectEventBus(EventBus target) {}
  // no injected fields
  @Override public void injectBadgeView(BadgeView target) {}
  // no injected fields
  @Override public void injectItemViewHolder(CoverListView.ItemViewHolder target) {}
  // no injected fields
  @Override public void injectSsoFragment(SSOFragment target) {}
  // no injected fields
  @Override public void injectWebModule(WebModule target) {}
  // no injected fields
  @Override public void injectAccountPresenter(AccountPresenter target) {}
  // no injected fields
  @Override public void injectNotificationHandler(NotificationHandler target) {}
  // no injected fields
  @Override public void injectSsoLoginFragment(SSOLoginFragment target) {}
  // no injected fields
  @Override public void injectArchivePresenter(ArchivePresenter target) {}
  // no injected fields
  @Override public void injectHeaderView(HeaderView target) {}
  // no injected fields
  @Override public void injectTitleView(TitleView target) {}
  // no injected fields
  @Override public void injectIssueAdapter(IssueAdapter target) {}
  // no injected fields
  @Override public void injectLoginHandler(LoginHandler target) {}
  // no injected fields
  @Override public void injectPublicationHeaderPresenter(PublicationHeaderPresenter target) {}
  // no injected fields
  @Override public void injectCachedUrlImageView(CachedUrlImageView target) {}
  // no injected fields
  @Override public void injectSlidingTabLayout(SlidingTabLayout target) {}
  // no injected fields
  @Override public void injectBannerPresenter(BannerPresenter target) {}
  // no injected fields
  @Override public void injectWebModuleView(WebModuleView target) {}
  // no injected fields
  @Override public void injectCouponFragment(CouponFragment target) {}
  // no injected fields
  @Override public void injectIssuePreviewLabelTextView(IssuePreviewLabelTextView target) {}
  // no injected fields
  @Override public void injectPublicationSelectionFragment(PublicationSelectionFragment target) {}
  // no injected fields
  @Override public void injectInAppRatingBadPathEndDialog(InAppRatingBadPathEndDialog target) {}
  // no injected fields
  @Override public void injectIssueDetailsFragment(IssueDetailsFragment target) {}
  // no injected fields
  @Override public void injectArchiveView(ArchiveView target) {}
  // no injected fields
  @Override public void injectPaywallDialogFragment(PaywallDialogFragment target) {}
  // no injected fields
  @Override public void injectFeedItemView(FeedItemView target) {}
  // no injected fields
  @Override public void injectTabView(TabView target) {}
  // no injected fields
  @Override public void injectPublicationAdapter(PublicationAdapter target) {}
  // no injected fields
  @Override public void injectCarouselPresenter(CarouselPresenter target) {}
  // no injected fields
  @Override public void injectCategoryPresenter(CategoryPresenter target) {}
  // no injected fields
  @Override public void injectCouponPresenter(CouponPresenter target) {}
  // no injected fields
  @Override public void injectSsoProfileFragment(SSOProfileFragment target) {}
  // no injected fields
  @Override public void injectCreditsPresenter(CreditsPresenter target) {}
  // no injected fields
  @Override public void injectDigiContentPresenter(DigiContentPresenter target) {}
  // no injected fields
  @Override public void injectDownloadPresenter(DownloadPresenter target) {}
  // no injected fields
  @Override public void injectPublicationCoverPresenter(PublicationCoverPresenter target) {}
  // no injected fields
  @Override public void injectPriceButton(PriceButton target) {}
  // no injected fields
  @Override public void injectFeedPresenter(FeedPresenter target) {}
  // no injected fields
  @Override public void injectPublicationIssueListPresenter(PublicationIssueListPresenter target) {}
  // no injected fields
  @Override public void injectFeedDetailsPresenter(FeedDetailsPresenter target) {}
  // no injected fields
  @Override public void injectDeepLinkActivity(DeepLinkActivity target) {}
  // no injected fields
  @Override public void injectRatingView(RatingView target) {}
  // no injected fields
  @Override public void injectAccountView(AccountView target) {}
  // no injected fields
  @Override public void injectCreditsDialogFragment(CreditsDialogFragment target) {}
  // no injected fields
  @Override public void injectPageFragment(PageFragment target) {}
  // no injected fields
  @Override public void injectFreePassPresenter(FreePassPresenter target) {}
  // no injected fields
  @Override public void injectHomePresenter(HomePresenter target) {}
  // no injected fields
  @Override public void injectInAppRatingPresenter(InAppRatingPresenter target) {}
  // no injected fields
  @Override public void injectIssueDetailsPresenter(IssueDetailsPresenter target) {}
  // no injected fields
  @Override public void injectDownloadButton(DownloadButton target) {}
  // no injected fields
  @Override public void injectCachedApiUrlImageView(CachedApiUrlImageView target) {}
  // no injected fields
  @Override public void injectCatalogView(CatalogView target) {}
  // no injected fields
  @Override public void injectLoginFragment(SPLoginFragment target) {}
  // no injected fields
  @Override public void injectTableOfContentsDialogFragment(SPTableOfContentsDialogFragment target) {}
  // no injected fields
  @Override public void injectInAppRatingDialog(InAppRatingDialog target) {}
  // no injected fields
  @Override public void injectIssuePreviewPresenter(IssuePreviewPresenter target) {}
  // no injected fields
  @Override public void injectSsoProfilePresenter(SsoProfilePresenter target) {}
  // no injected fields
  @Override public void injectNativeHomeSelectionBar(NativeHomeSelectionBar target) {}
  // no injected fields
  @Override public void injectPushService(PushService target) {}
  // no injected fields
  @Override public void injectPPDialog(PPDialog target) {}
  // no injected fields
  @Override public void injectMenuPresenter(MenuPresenter target) {}
  // no injected fields
  @Override public void injectTocView(TocView target) {}
  // no injected fields
  @Override public void injectPublicationListPresenter(PublicationListPresenter target) {}
  // no injected fields
  @Override public void injectAppListFragment(SPAppListFragment target) {}
  // no injected fields
  @Override public void injectInAppRatingBadPathDialog(InAppRatingBadPathDialog target) {}
  // no injected fields
  @Override public void injectContentFlowFragment(ContentFlowFragment target) {}
  // no injected fields
  @Override public void injectNewsstandBottomBar(NewsstandBottomBar target) {}
  // no injected fields
  @Override public void injectProductPriceTextView(ProductPriceTextView target) {}
  // no injected fields
  @Override public void injectMyIssuesPresenter(MyIssuesPresenter target) {}
  // no injected fields
  @Override public void injectIssueListView(IssueListView target) {}
  // no injected fields
  @Override public void injectNewsstandPresenter(NewsstandPresenter target) {}
  // no injected fields
  @Override public void injectOnboardingPresenter(OnboardingPresenter target) {}
  // no injected fields
  @Override public void injectPaywallPresenter(PaywallPresenter target) {}
  // no injected fields
  @Override public void injectProductPricePresenter(ProductPricePresenter target) {}
  // no injected fields
  @Override public void injectPublicationSearchPresenter(PublicationSearchPresenter target) {}
  // no injected fields
  @Override public void injectNativeHomeActivity(PPNativeHomeActivity target) {}
  // no injected fields
  @Override public void injectMenuAccountFragment(MenuAccountFragment target) {}
  // no injected fields
  @Override public void injectHomeWidget(HomeWidget target) {}
  // no injected fields
  @Override public void injectModuleViewLoggedUser(ModuleViewLoggedUser target) {}
  // no injected fields
  @Override public void injectFreePassSticky(FreePassSticky target) {}
  // no injected fields
  @Override public void injectMainIssueSelectionFragment(MainPublicationIssueSelectionFragment target) {}
  // no injected fields
  @Override public void injectPurchaseRestorePresenter(PurchaseRestorePresenter target) {}
  // no injected fields
  @Override public void injectContactUsDialogFragment(ContactUsDialogFragment target) {}
  // no injected fields
  @Override public void injectProfileView(ProfileView target) {}
  // no injected fields
  @Override public void injectSettingsFragment(SettingsFragment target) {}
  // no injected fields
  @Override public void injectSplashView(SplashView target) {}
  // no injected fields
  @Override public void injectNewstandTabbedContainerFragment(NewstandTabbedContainerFragment target) {}
  // no injected fields
  @Override public void injectIssuePreviewTextView(IssuePreviewTextView target) {}
  // no injected fields
  @Override public void injectFeedDetailsFragment(FeedDetailsFragment target) {}
  // no injected fields
  @Override public void injectSignInActivity(SPSignInActivity target) {}
  // no injected fields
  @Override public void injectSearchPresenter(SearchPresenter target) {}
  // no injected fields
  @Override public void injectSettingsPresenter(SettingsPresenter target) {}
  // no injected fields
  @Override public void injectSignInPresenter(SignInPresenter target) {}
  // no injected fields
  @Override public void injectTabBarView(TabBarView target) {}
  // no injected fields
  @Override public void injectLogoutView(LogoutView target) {}
  // no injected fields
  @Override public void injectSplashPresenter(SplashPresenter target) {}
  // no injected fields
  @Override public void injectModuleView(ModuleView target) {}
  // no injected fields
  @Override public void injectGalleryView(GalleryView target) {}
  // no injected fields
  @Override public void injectTabbedContainerPresenter(TabbedContainerPresenter target) {}
  // no injected fields
  @Override public void injectWebModuleAdapter(WebModuleAdapter target) {}
  // no injected fields
  @Override public void injectPublicationIssuePresenter(PublicationIssuePresenter target) {}
  // no injected fields
  @Override public void injectWebContentPresenter(WebContentPresenter target) {}
  // no injected fields
  @Override public void injectBaseActivity(BaseActivity target) {}

  public static final class Builder {
    private AppConfiguration configuration;
    private BillingSPService billingSPService;

    /** Throws IllegalStateException when the configuration or the billing service was never set. */
    public ApplicationComponent build() {
      Preconditions.checkBuilderRequirement(configuration, AppConfiguration.class);
      Preconditions.checkBuilderRequirement(billingSPService, BillingSPService.class);
      return new ApplicationComponent(configuration, billingSPService);
    }

    /** A null argument fails here with NullPointerException. */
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
