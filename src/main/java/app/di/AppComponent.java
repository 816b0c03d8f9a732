/*
 * Declares the application graph through two kinds of methods: void inject methods, each taking
 * one existing screen, view, adapter, presenter or service and filling its dependencies, and
 * no-argument provide methods that hand out shared services. The reader components hold an
 * AppComponent and call its provide methods each time they inject a target, passing every result
 * through a non-null check. These provide methods are therefore the bridge from the application
 * graph into the reader screens. In those components a target's fields are set only when its
 * inject call runs, so the call must come before the target reads them.
 */
package app.di;

import account.AccountView;
import account.LogoutView;
import account.ProfileView;

import archive.ArchiveView;

import billing.BillingService;

import catalog.CatalogView;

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
import com.ralsavia.reader.util.Settings;
import com.ralsavia.reader.util.TrackingManager;

import config.Config;
import config.ReaderConfig;

import context.AppContext;
import context.ContextHelper;

import core.BaseComponent;

import data.DataManager;

import download.DownloadManager;

import event.EventBus;

import feed.FeedItemView;

import flow.ContentFlowFragment;
import app.archive.MagazineFlowFragment;
import app.archive.WebTemplateFragment;

import gallery.GalleryView;

import home.HomeAdapter;

import image.ImageLoader;

import login.LoginHandler;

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
import presenter.PublicationIssueListPresenter;
import publication.PublicationIssuePresenter;
import publication.PublicationListPresenter;
import publication.PublicationSearchPresenter;

import billing.PurchasedTransactions;

import push.PushReceiver;
import push.PushService;

import rating.RatingView;

import scheduler.DisplayScheduler;

import search.SearchService;

import session.SsoService;
import session.WebSession;

import splash.SplashView;

import state.StoreState;

import subscription.SubscriptionNotifier;
import subscription.SubscriptionState;

import support.CacheManager;
import logging.Logger;

import tab.TabView;

import toc.TocView;

import web.WebModule;
import web.WebModuleAdapter;
import web.WebModuleView;

import widget.HomeWidget;

/** Application-wide component: injects the app's screens, views and presenters and provides shared services. */
public interface AppComponent extends BaseComponent {
  /**
   * Every inject method here takes its target as the only argument and returns void, so the caller
   * keeps working with its own reference. The private helpers in the reader components, by
   * contrast, return the target they filled.
   */
  void injectPublicationDetailPresenter(PublicationDetailPresenter target);

  void injectPushReceiver(PushReceiver target);

  void injectCustomToolbar(CustomToolbar target);

  void injectFeedFragment(FeedFragment target);

  void injectSearchNewsstandDialogFragment(SearchNewsstandDialogFragment target);

  void injectSplashScreenActivity(SPSplashScreenActivity target);

  void injectHomeAdapter(HomeAdapter target);

  /**
   * ReaderViewComponent reads this only for PPPdfReaderActivity, as the last of that activity's
   * nine fields. A null return makes the non-null check throw there, and the eight fields set
   * before it stay set.
   */
  ReaderConfig provideReaderConfig();

  void injectPurchaseRestoreFragment(PurchaseRestoreFragment target);

  void injectWebContentLiveFragment(WebContentLiveFragment target);

  /**
   * The application object is injected through this method like any other target, by a call that
   * passes it in.
   */
  void injectApplication(SPApplication target);

  void injectIssueCoverView(IssueCoverView target);

  void injectDigiContentFragment(DigiContentFragment target);

  void injectFeedAdapter(FeedAdapter target);

  void injectTabFragment(TabFragment target);

  /**
   * ReadersFragmentComponent passes this value into SearchFragment before the display scheduler. A
   * null return fails that injection before any SearchFragment field is set.
   */
  SearchService provideSearchService();

  SubscriptionState provideSubscriptionState();

  /**
   * EventBus is both a target here and the value returned by provideEventBus, so an EventBus
   * instance can itself receive dependencies through this method.
   */
  void injectEventBus(EventBus target);

  void injectOnboardingFragment(OnboardingFragment target);

  FolioReader provideFolioReader();

  void injectBadgeView(BadgeView target);

  /**
   * The target is the nested ItemViewHolder type of CoverListView, not CoverListView itself, so
   * each holder instance needs its own call.
   */
  void injectItemViewHolder(CoverListView.ItemViewHolder target);

  void injectSsoFragment(SSOFragment target);

  void injectWebModule(WebModule target);

  void injectAccountPresenter(AccountPresenter target);

  void injectNotificationHandler(NotificationHandler target);

  void injectSsoLoginFragment(SSOLoginFragment target);

  void injectArchivePresenter(ArchivePresenter target);

  void injectHeaderView(HeaderView target);

  void injectTitleView(TitleView target);

  void injectIssueAdapter(IssueAdapter target);

  void injectLoginHandler(LoginHandler target);

  void injectPublicationHeaderPresenter(PublicationHeaderPresenter target);

  void injectMyIssuesFragment(MyIssuesFragment target);

  void injectCachedUrlImageView(CachedUrlImageView target);

  void injectSlidingTabLayout(SlidingTabLayout target);

  void injectBannerPresenter(BannerPresenter target);

  void injectWebModuleView(WebModuleView target);

  void injectCouponFragment(CouponFragment target);

  void injectIssuePreviewLabelTextView(IssuePreviewLabelTextView target);

  void injectPublicationSelectionFragment(PublicationSelectionFragment target);

  void injectInAppRatingBadPathEndDialog(InAppRatingBadPathEndDialog target);

  /**
   * PPReaderView and ReaderPageView each receive this as their last injected field.
   */
  Settings provideSettings();

  void injectIssueDetailsFragment(IssueDetailsFragment target);

  void injectArchiveView(ArchiveView target);

  DataManager provideDataManager();

  void injectPaywallDialogFragment(PaywallDialogFragment target);

  /**
   * The return type is SubscriptionNotifier; callers go by that type, not by the method name.
   */
  SubscriptionNotifier provideNotifications();

  void injectFeedItemView(FeedItemView target);

  void injectTabView(TabView target);

  void injectPublicationAdapter(PublicationAdapter target);

  void injectCarouselPresenter(CarouselPresenter target);

  void injectCategoryPresenter(CategoryPresenter target);

  void injectCouponPresenter(CouponPresenter target);

  /**
   * StoreView's only injected field comes from here.
   */
  BillingService provideBillingService();

  void injectSsoProfileFragment(SSOProfileFragment target);

  void injectCreditsPresenter(CreditsPresenter target);

  void injectDigiContentPresenter(DigiContentPresenter target);

  void injectDownloadPresenter(DownloadPresenter target);

  void injectPublicationCoverPresenter(PublicationCoverPresenter target);

  void injectPriceButton(PriceButton target);

  void injectFeedPresenter(FeedPresenter target);

  void injectPublicationIssueListPresenter(PublicationIssueListPresenter target);

  /**
   * Feeds more reader injections than any other provider: ArticleAnnotationsActivity,
   * ReaderOverlay, PageStrip, PPPdfReaderActivity, PPReaderView, ReadersFragment, BookmarkAdapter,
   * BaseReaderActivity and SearchFragment. Each of those injections calls this method again, so
   * whether they share one scheduler depends on this method's implementation.
   */
  DisplayScheduler provideDisplayScheduler();

  void injectFeedDetailsPresenter(FeedDetailsPresenter target);

  /**
   * ArticleAnnotationsActivity, BookmarksFragment and BookmarkAdapter receive this. In each of
   * them the SsoService field is set before this one, so a null SsoService stops injection before
   * this method is reached.
   */
  WebSession provideWebSession();

  void injectDeepLinkActivity(DeepLinkActivity target);

  void injectRatingView(RatingView target);

  void injectAccountView(AccountView target);

  void injectCreditsDialogFragment(CreditsDialogFragment target);

  /**
   * Returns an AppContext. PageStrip, PPReaderView and ReaderPageView take it as their first
   * field; BaseReaderActivity and PPPdfReaderActivity take it as their fifth.
   */
  AppContext provideContext();

  void injectPageFragment(PageFragment target);

  void injectFreePassPresenter(FreePassPresenter target);

  /**
   * Used by PPPdfReaderActivity only, right after DownloadManager.
   */
  CacheManager provideCacheManager();

  void injectMagazineFlowFragment(MagazineFlowFragment target);

  void injectHomePresenter(HomePresenter target);

  ImageLoader provideImageLoader();

  void injectInAppRatingPresenter(InAppRatingPresenter target);

  void injectIssueDetailsPresenter(IssueDetailsPresenter target);

  void injectDownloadButton(DownloadButton target);

  void injectCachedApiUrlImageView(CachedApiUrlImageView target);

  /**
   * In the reader components only ArticleListFragment receives this, before its SsoService.
   */
  EventBus provideEventBus();

  /**
   * Second of the six base-reader fields, set after Config and before ContextHelper.
   */
  TrackingManager provideTrackingManager();

  void injectCatalogView(CatalogView target);

  void injectLoginFragment(SPLoginFragment target);

  /**
   * First field of both BaseReaderActivity and ReadersFragment, so a null Config stops either
   * injection before anything is set.
   */
  Config provideConfig();

  void injectTableOfContentsDialogFragment(SPTableOfContentsDialogFragment target);

  void injectInAppRatingDialog(InAppRatingDialog target);

  void injectIssuePreviewPresenter(IssuePreviewPresenter target);

  void injectSsoProfilePresenter(SsoProfilePresenter target);

  void injectNativeHomeSelectionBar(NativeHomeSelectionBar target);

  void injectPushService(PushService target);

  /**
   * Fourth of the six base-reader fields.
   */
  Logger provideLogger();

  void injectPPDialog(PPDialog target);

  void injectMenuPresenter(MenuPresenter target);

  void injectTocView(TocView target);

  void injectPublicationListPresenter(PublicationListPresenter target);

  void injectAppListFragment(SPAppListFragment target);

  void injectInAppRatingBadPathDialog(InAppRatingBadPathDialog target);

  void injectContentFlowFragment(ContentFlowFragment target);

  void injectNewsstandBottomBar(NewsstandBottomBar target);

  void injectProductPriceTextView(ProductPriceTextView target);

  void injectMyIssuesPresenter(MyIssuesPresenter target);

  void injectIssueListView(IssueListView target);

  void injectNewsstandPresenter(NewsstandPresenter target);

  void injectOnboardingPresenter(OnboardingPresenter target);

  void injectPaywallPresenter(PaywallPresenter target);

  void injectProductPricePresenter(ProductPricePresenter target);

  /**
   * The return type is PurchasedTransactions; callers go by that type, not by the method name.
   */
  PurchasedTransactions provideReaderState();

  void injectPublicationSearchPresenter(PublicationSearchPresenter target);

  void injectNativeHomeActivity(PPNativeHomeActivity target);

  void injectMenuAccountFragment(MenuAccountFragment target);

  void injectHomeWidget(HomeWidget target);

  void injectModuleViewLoggedUser(ModuleViewLoggedUser target);

  void injectFreePassSticky(FreePassSticky target);

  void injectMainIssueSelectionFragment(MainPublicationIssueSelectionFragment target);

  StoreState provideStoreState();

  void injectPurchaseRestorePresenter(PurchaseRestorePresenter target);

  /**
   * BaseReaderActivity takes this as its third field and BookmarkAdapter as its first.
   */
  ContextHelper provideContextHelper();

  void injectContactUsDialogFragment(ContactUsDialogFragment target);

  void injectProfileView(ProfileView target);

  /**
   * ArticleAnnotationsActivity, ArticleListFragment, BookmarksFragment and BookmarkAdapter receive
   * this.
   */
  SsoService provideSsoService();

  /**
   * Used by PPPdfReaderActivity only, as the first field after the six base-reader fields.
   */
  DownloadManager provideDownloadManager();

  void injectSettingsFragment(SettingsFragment target);

  void injectSplashView(SplashView target);

  void injectNewstandTabbedContainerFragment(NewstandTabbedContainerFragment target);

  void injectIssuePreviewTextView(IssuePreviewTextView target);

  void injectWebTemplateFragment(WebTemplateFragment target);

  void injectFeedDetailsFragment(FeedDetailsFragment target);

  void injectSignInActivity(SPSignInActivity target);

  void injectSearchPresenter(SearchPresenter target);

  void injectSettingsPresenter(SettingsPresenter target);

  void injectSignInPresenter(SignInPresenter target);

  void injectTabBarView(TabBarView target);

  void injectLogoutView(LogoutView target);

  void injectSplashPresenter(SplashPresenter target);

  void injectModuleView(ModuleView target);

  void injectGalleryView(GalleryView target);

  void injectTabbedContainerPresenter(TabbedContainerPresenter target);

  void injectWebModuleAdapter(WebModuleAdapter target);

  void injectPublicationIssuePresenter(PublicationIssuePresenter target);

  void injectWebContentPresenter(WebContentPresenter target);

  /**
   * Takes the BaseActivity type; which of a subclass's dependencies this fills depends on the
   * implementation behind this interface.
   */
  void injectBaseActivity(BaseActivity target);
}
