/*
 * Builds the app's objects once and hands the same ones to every screen that asks for them. The
 * Builder takes the AppConfiguration and the BillingSPService, and build checks that both were
 * set. The private constructor then creates the four objects that need one of them, while field
 * initializers create the rest as the component is made. Provide methods return these fields
 * directly. The five non-empty inject methods copy them into a fragment through its static
 * injector class, so fragments filled by one component share, for example, one Downloader.
 */
package app.di;

import account.AccountView;
import account.LogoutView;
import account.ProfileView;
import app.archive.BookmarksFragment;
import app.archive.BookmarksFragmentInjector;
import app.archive.MagazineFlowFragment;
import app.archive.MagazineFlowFragmentInjector;
import app.archive.MyIssuesFragmentInjector;
import app.archive.OnboardingFragmentInjector;
import app.archive.WebTemplateFragment;
import app.archive.WebTemplateFragmentInjector;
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
  /**
   * This is the configuration given to the builder. ApiClient, the issue list presenter and four
   * fragments (onboarding, my issues, magazine flow and web template) all receive this one object,
   * not a copy.
   */
  private final AppConfiguration configuration;
  /**
   * It is assigned in the constructor because it is built from the configuration. Within this
   * component, only MagazineFlowFragment receives it.
   */
  private final ApiClient apiClient;
  /**
   * Created once with the component. BookmarksFragment gets it as its downloader, and
   * MagazineFlowFragment gets it twice, as downloader and as storage.
   */
  private final Downloader downloader = new Downloader();
  /**
   * The same ReaderSettings is injected as settings into BookmarksFragment and as navigator into
   * MagazineFlowFragment.
   */
  private final ReaderSettings readerSettings = new ReaderSettings();
  /**
   * The constructor creates it because it needs the configuration. MyIssuesFragment and
   * MagazineFlowFragment receive this one instance, while passing a presenter to
   * injectPublicationIssueListPresenter sets nothing on it.
   */
  private final PublicationIssueListPresenter publicationIssueListPresenter;
  /**
   * Its only use here is as MagazineFlowFragment's tracker.
   */
  private final SessionViewModel sessionViewModel = new SessionViewModel();
  /**
   * It is obtained from IssueStorage.getInstance when the component is created, not constructed
   * here. BookmarksFragment receives it as its storage.
   */
  private final IssueStorage issueStorage = IssueStorage.getInstance();
  /**
   * One ViewController is injected into both BookmarksFragment and MyIssuesFragment.
   */
  private final ViewController viewController = new ViewController();
  /**
   * BookmarksFragment receives this presenter through injectController.
   */
  private final BookmarksPresenter bookmarksPresenter = new BookmarksPresenter();
  /**
   * A single PublicationsPageFragment is made with the component and injected into both
   * BookmarksFragment and MyIssuesFragment.
   */
  private final PublicationsPageFragment publicationsPage = new PublicationsPageFragment();
  /**
   * This field and the two after it are injected only into MyIssuesFragment and have no provide
   * method.
   */
  private final CoverUrlRetriever coverUrlRetriever = new CoverUrlRetriever();
  private final MyIssuesPresenter myIssuesPresenter = new MyIssuesPresenter();
  private final IssueRepository issueRepository = new IssueRepository();
  /**
   * This is config.ReaderConfig from the import, a different type from the app.config.ReaderConfig
   * section reader. Only provideReaderConfig hands it out.
   */
  private final ReaderConfig readerConfig = new ReaderConfig();
  /**
   * From here down to logger, each field is used only by its provide method. Like every field
   * here, it is created whether or not anything asks for it.
   */
  private final SearchService searchService = new SearchService();
  private final SubscriptionState subscriptionState = new SubscriptionState();
  private final FolioReader folioReader = new FolioReader();
  /**
   * This is com.ralsavia.reader.util.Settings, a separate object from the ReaderSettings injected
   * into the fragments.
   */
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
  /**
   * This is config.Config, returned by provideConfig, and a separate object from the
   * AppConfiguration held in configuration.
   */
  private final Config config = new Config();
  private final Logger logger = new Logger();
  /**
   * Built in the constructor around the BillingSPService. It is injected into MyIssuesFragment and
   * MagazineFlowFragment and returned by provideReaderState, so all three see one instance.
   */
  private final PurchasedTransactions purchasedTransactions;
  private final StoreState storeState = new StoreState();
  private final ContextHelper contextHelper = new ContextHelper();
  private final SsoService ssoService = new SsoService();
  /**
   * Like the fields above it, only its provide method returns it.
   */
  private final DownloadManager downloadManager = new DownloadManager();

  /**
   * The constructor is private, so this is the way in: set the configuration and billing service
   * on the Builder, then call build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Field initializers have run by the time this body starts, so only the four fields that need a
   * constructor argument are assigned here. Their order does not matter, since none of them reads
   * another field.
   */
  private ApplicationComponent(AppConfiguration configuration, BillingSPService billingSPService) {
    this.configuration = configuration;
    // ApiClient and the presenter below receive the same configuration object that the fragments
    // are given.
    apiClient = new ApiClient(configuration);
    publicationIssueListPresenter = new PublicationIssueListPresenter(configuration);
    // The billing service is not kept in a field of its own; this component holds it only inside
    // purchasedTransactions.
    purchasedTransactions = new PurchasedTransactions(billingSPService);
  }

  /**
   * Fills BookmarksFragment, which AppComponent does not name; AppInjector calls it.
   */
  public void injectBookmarksFragment(BookmarksFragment target) {
    // Six fields are set, one per injector call. A field added to BookmarksFragment is not filled
    // by this method until a matching call is added here.
    BookmarksFragmentInjector.injectStorage(target, issueStorage);
    BookmarksFragmentInjector.injectController(target, bookmarksPresenter);
    BookmarksFragmentInjector.injectViewController(target, viewController);
    BookmarksFragmentInjector.injectSettings(target, readerSettings);
    BookmarksFragmentInjector.injectDownloader(target, downloader);
    BookmarksFragmentInjector.injectPublicationsPage(target, publicationsPage);
  }

  @Override
  public void injectOnboardingFragment(OnboardingFragment target) {
    // The configuration is all OnboardingFragment gets from this component.
    OnboardingFragmentInjector.injectAppConfiguration(target, configuration);
  }

  @Override
  public void injectMyIssuesFragment(MyIssuesFragment target) {
    // Eight injections, all from shared fields. MyIssuesFragment gets the same issue list
    // presenter and purchase transactions as MagazineFlowFragment, and the same view controller
    // and publications page as BookmarksFragment.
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
    // MagazineFlowFragment is the only target here that receives the API client.
    MagazineFlowFragmentInjector.injectApi(target, apiClient);
    MagazineFlowFragmentInjector.injectDownloader(target, downloader);
    MagazineFlowFragmentInjector.injectConfiguration(target, configuration);
    MagazineFlowFragmentInjector.injectNavigator(target, readerSettings);
    MagazineFlowFragmentInjector.injectPublicationIssueListPresenter(target, publicationIssueListPresenter);
    MagazineFlowFragmentInjector.injectPurchasedTransactions(target, purchasedTransactions);
    // The downloader is also the layout provider that MagazineFlowFragment keeps as its storage.
    MagazineFlowFragmentInjector.injectStorage(target, downloader);
    // The session view model goes in as the tracker; no other target receives it.
    MagazineFlowFragmentInjector.injectTracker(target, sessionViewModel);
  }

  @Override
  public void injectWebTemplateFragment(WebTemplateFragment target) {
    // WebTemplateFragment, like OnboardingFragment, receives only the configuration.
    WebTemplateFragmentInjector.injectConfiguration(target, configuration);
  }

  /**
   * Each provide method returns the field made with the component, so every call from any caller
   * gets the same instance for the life of this component.
   */
  @Override public ReaderConfig provideReaderConfig() { return readerConfig; }
  @Override public SearchService provideSearchService() { return searchService; }
  @Override public SubscriptionState provideSubscriptionState() { return subscriptionState; }
  @Override public FolioReader provideFolioReader() { return folioReader; }
  @Override public Settings provideSettings() { return settings; }
  @Override public DataManager provideDataManager() { return dataManager; }
  /**
   * provideNotifications returns the SubscriptionNotifier field.
   */
  @Override public SubscriptionNotifier provideNotifications() { return subscriptionNotifier; }
  @Override public BillingService provideBillingService() { return billingService; }
  @Override public DisplayScheduler provideDisplayScheduler() { return displayScheduler; }
  @Override public WebSession provideWebSession() { return webSession; }
  /**
   * Returns the AppContext field, not an Android Context.
   */
  @Override public AppContext provideContext() { return appContext; }
  @Override public CacheManager provideCacheManager() { return cacheManager; }
  @Override public ImageLoader provideImageLoader() { return imageLoader; }
  @Override public EventBus provideEventBus() { return eventBus; }
  @Override public TrackingManager provideTrackingManager() { return trackingManager; }
  @Override public Config provideConfig() { return config; }
  @Override public Logger provideLogger() { return logger; }
  /**
   * provideReaderState returns purchasedTransactions, the same object MyIssuesFragment and
   * MagazineFlowFragment receive.
   */
  @Override public PurchasedTransactions provideReaderState() { return purchasedTransactions; }
  @Override public StoreState provideStoreState() { return storeState; }
  @Override public ContextHelper provideContextHelper() { return contextHelper; }
  @Override public SsoService provideSsoService() { return ssoService; }
  @Override public DownloadManager provideDownloadManager() { return downloadManager; }

  // The targets below have no injected fields.
  @Override public void injectPublicationDetailPresenter(PublicationDetailPresenter target) {}
  /**
   * A target whose method here is empty receives nothing from this component by injection.
   * Anything it needs from the component has to come through a provide method.
   */
  @Override public void injectPushReceiver(PushReceiver target) {}
  @Override public void injectCustomToolbar(CustomToolbar target) {}
  @Override public void injectFeedFragment(FeedFragment target) {}
  @Override public void injectSearchNewsstandDialogFragment(SearchNewsstandDialogFragment target) {}
  @Override public void injectSplashScreenActivity(SPSplashScreenActivity target) {}
  @Override public void injectHomeAdapter(HomeAdapter target) {}
  @Override public void injectPurchaseRestoreFragment(PurchaseRestoreFragment target) {}
  @Override public void injectWebContentLiveFragment(WebContentLiveFragment target) {}
  @Override public void injectApplication(SPApplication target) {}
  @Override public void injectIssueCoverView(IssueCoverView target) {}
  @Override public void injectDigiContentFragment(DigiContentFragment target) {}
  @Override public void injectFeedAdapter(FeedAdapter target) {}
  @Override public void injectTabFragment(TabFragment target) {}
  /**
   * Takes an EventBus as its target and sets nothing on it. The component's own bus is the
   * eventBus field, which provideEventBus hands out.
   */
  @Override public void injectEventBus(EventBus target) {}
  @Override public void injectBadgeView(BadgeView target) {}
  @Override public void injectItemViewHolder(CoverListView.ItemViewHolder target) {}
  @Override public void injectSsoFragment(SSOFragment target) {}
  @Override public void injectWebModule(WebModule target) {}
  @Override public void injectAccountPresenter(AccountPresenter target) {}
  @Override public void injectNotificationHandler(NotificationHandler target) {}
  @Override public void injectSsoLoginFragment(SSOLoginFragment target) {}
  @Override public void injectArchivePresenter(ArchivePresenter target) {}
  @Override public void injectHeaderView(HeaderView target) {}
  @Override public void injectTitleView(TitleView target) {}
  @Override public void injectIssueAdapter(IssueAdapter target) {}
  @Override public void injectLoginHandler(LoginHandler target) {}
  @Override public void injectPublicationHeaderPresenter(PublicationHeaderPresenter target) {}
  @Override public void injectCachedUrlImageView(CachedUrlImageView target) {}
  @Override public void injectSlidingTabLayout(SlidingTabLayout target) {}
  @Override public void injectBannerPresenter(BannerPresenter target) {}
  @Override public void injectWebModuleView(WebModuleView target) {}
  @Override public void injectCouponFragment(CouponFragment target) {}
  @Override public void injectIssuePreviewLabelTextView(IssuePreviewLabelTextView target) {}
  @Override public void injectPublicationSelectionFragment(PublicationSelectionFragment target) {}
  @Override public void injectInAppRatingBadPathEndDialog(InAppRatingBadPathEndDialog target) {}
  @Override public void injectIssueDetailsFragment(IssueDetailsFragment target) {}
  @Override public void injectArchiveView(ArchiveView target) {}
  @Override public void injectPaywallDialogFragment(PaywallDialogFragment target) {}
  @Override public void injectFeedItemView(FeedItemView target) {}
  @Override public void injectTabView(TabView target) {}
  @Override public void injectPublicationAdapter(PublicationAdapter target) {}
  @Override public void injectCarouselPresenter(CarouselPresenter target) {}
  @Override public void injectCategoryPresenter(CategoryPresenter target) {}
  @Override public void injectCouponPresenter(CouponPresenter target) {}
  @Override public void injectSsoProfileFragment(SSOProfileFragment target) {}
  @Override public void injectCreditsPresenter(CreditsPresenter target) {}
  @Override public void injectDigiContentPresenter(DigiContentPresenter target) {}
  @Override public void injectDownloadPresenter(DownloadPresenter target) {}
  @Override public void injectPublicationCoverPresenter(PublicationCoverPresenter target) {}
  @Override public void injectPriceButton(PriceButton target) {}
  @Override public void injectFeedPresenter(FeedPresenter target) {}
  /**
   * Sets nothing on the presenter it is given. The shared one in publicationIssueListPresenter
   * already received the configuration through its constructor.
   */
  @Override public void injectPublicationIssueListPresenter(PublicationIssueListPresenter target) {}
  @Override public void injectFeedDetailsPresenter(FeedDetailsPresenter target) {}
  @Override public void injectDeepLinkActivity(DeepLinkActivity target) {}
  @Override public void injectRatingView(RatingView target) {}
  @Override public void injectAccountView(AccountView target) {}
  @Override public void injectCreditsDialogFragment(CreditsDialogFragment target) {}
  @Override public void injectPageFragment(PageFragment target) {}
  @Override public void injectFreePassPresenter(FreePassPresenter target) {}
  @Override public void injectHomePresenter(HomePresenter target) {}
  @Override public void injectInAppRatingPresenter(InAppRatingPresenter target) {}
  @Override public void injectIssueDetailsPresenter(IssueDetailsPresenter target) {}
  @Override public void injectDownloadButton(DownloadButton target) {}
  @Override public void injectCachedApiUrlImageView(CachedApiUrlImageView target) {}
  @Override public void injectCatalogView(CatalogView target) {}
  @Override public void injectLoginFragment(SPLoginFragment target) {}
  @Override public void injectTableOfContentsDialogFragment(SPTableOfContentsDialogFragment target) {}
  @Override public void injectInAppRatingDialog(InAppRatingDialog target) {}
  @Override public void injectIssuePreviewPresenter(IssuePreviewPresenter target) {}
  @Override public void injectSsoProfilePresenter(SsoProfilePresenter target) {}
  @Override public void injectNativeHomeSelectionBar(NativeHomeSelectionBar target) {}
  @Override public void injectPushService(PushService target) {}
  @Override public void injectPPDialog(PPDialog target) {}
  @Override public void injectMenuPresenter(MenuPresenter target) {}
  @Override public void injectTocView(TocView target) {}
  @Override public void injectPublicationListPresenter(PublicationListPresenter target) {}
  @Override public void injectAppListFragment(SPAppListFragment target) {}
  @Override public void injectInAppRatingBadPathDialog(InAppRatingBadPathDialog target) {}
  @Override public void injectContentFlowFragment(ContentFlowFragment target) {}
  @Override public void injectNewsstandBottomBar(NewsstandBottomBar target) {}
  @Override public void injectProductPriceTextView(ProductPriceTextView target) {}
  /**
   * Leaves the given presenter as it is. The shared myIssuesPresenter reaches MyIssuesFragment
   * only through injectMyIssuesFragment.
   */
  @Override public void injectMyIssuesPresenter(MyIssuesPresenter target) {}
  @Override public void injectIssueListView(IssueListView target) {}
  @Override public void injectNewsstandPresenter(NewsstandPresenter target) {}
  @Override public void injectOnboardingPresenter(OnboardingPresenter target) {}
  @Override public void injectPaywallPresenter(PaywallPresenter target) {}
  @Override public void injectProductPricePresenter(ProductPricePresenter target) {}
  @Override public void injectPublicationSearchPresenter(PublicationSearchPresenter target) {}
  @Override public void injectNativeHomeActivity(PPNativeHomeActivity target) {}
  @Override public void injectMenuAccountFragment(MenuAccountFragment target) {}
  @Override public void injectHomeWidget(HomeWidget target) {}
  @Override public void injectModuleViewLoggedUser(ModuleViewLoggedUser target) {}
  @Override public void injectFreePassSticky(FreePassSticky target) {}
  @Override public void injectMainIssueSelectionFragment(MainPublicationIssueSelectionFragment target) {}
  @Override public void injectPurchaseRestorePresenter(PurchaseRestorePresenter target) {}
  @Override public void injectContactUsDialogFragment(ContactUsDialogFragment target) {}
  @Override public void injectProfileView(ProfileView target) {}
  @Override public void injectSettingsFragment(SettingsFragment target) {}
  @Override public void injectSplashView(SplashView target) {}
  @Override public void injectNewstandTabbedContainerFragment(NewstandTabbedContainerFragment target) {}
  @Override public void injectIssuePreviewTextView(IssuePreviewTextView target) {}
  @Override public void injectFeedDetailsFragment(FeedDetailsFragment target) {}
  @Override public void injectSignInActivity(SPSignInActivity target) {}
  @Override public void injectSearchPresenter(SearchPresenter target) {}
  @Override public void injectSettingsPresenter(SettingsPresenter target) {}
  @Override public void injectSignInPresenter(SignInPresenter target) {}
  @Override public void injectTabBarView(TabBarView target) {}
  @Override public void injectLogoutView(LogoutView target) {}
  @Override public void injectSplashPresenter(SplashPresenter target) {}
  @Override public void injectModuleView(ModuleView target) {}
  @Override public void injectGalleryView(GalleryView target) {}
  @Override public void injectTabbedContainerPresenter(TabbedContainerPresenter target) {}
  @Override public void injectWebModuleAdapter(WebModuleAdapter target) {}
  @Override public void injectPublicationIssuePresenter(PublicationIssuePresenter target) {}
  @Override public void injectWebContentPresenter(WebContentPresenter target) {}
  /**
   * Nothing is set here, as with every method in this run; giving BaseActivity an injected field
   * means adding the assignment in this body.
   */
  @Override public void injectBaseActivity(BaseActivity target) {}

  /**
   * Gathers the two inputs the component cannot create itself. The setters may be called in any
   * order and repeated, with the last value winning. A null is refused at once, and build refuses
   * a missing value.
   */
  public static final class Builder {
    private AppConfiguration configuration;
    private BillingSPService billingSPService;

    /** Throws IllegalStateException when the configuration or the billing service was never set. */
    public ApplicationComponent build() {
      // The checks run in this order, so when both values are missing the IllegalStateException
      // names AppConfiguration. The component is constructed only after both checks pass.
      Preconditions.checkBuilderRequirement(configuration, AppConfiguration.class);
      Preconditions.checkBuilderRequirement(billingSPService, BillingSPService.class);
      // Each build creates a new component with new instances of all its objects, except
      // issueStorage, which comes from IssueStorage.getInstance. Two components therefore do not
      // share, for example, a Downloader.
      return new ApplicationComponent(configuration, billingSPService);
    }

    /** A null argument fails here with NullPointerException. */
    public Builder configuration(AppConfiguration configuration) {
      // The configuration is kept as given and used by build without being copied.
      this.configuration = Preconditions.checkNotNull(configuration);
      return this;
    }

    public Builder billingService(BillingSPService billingSPService) {
      // As with configuration, a null service fails here with NullPointerException instead of
      // later at build.
      this.billingSPService = Preconditions.checkNotNull(billingSPService);
      return this;
    }

    /**
     * Private, so builder() is the only way to get a Builder.
     */
    private Builder() {}
  }
}
