/*
 * Builds a reader component around an AppComponent and uses it to set the dependency fields of the
 * PDF reader activity, its reader view, page strip, overlay, article list and article annotations
 * screen. Each public inject method forwards to a private helper. The helper asks appComponent for
 * every value at that moment, rejects null through checkNotNull and hands the value to the
 * matching _MembersInjector setter, then returns the same target. The Builder must receive an
 * AppComponent before build(), and the component keeps no other state, so nothing is cached
 * between injections.
 */
package app.di;

import articles.ArticleListFragment;
import articles.ArticleListFragment_MembersInjector;

import com.ralsavia.reader.pdf.PPPdfReaderActivity;
import com.ralsavia.reader.pdf.PPPdfReaderActivity_MembersInjector;
import com.ralsavia.reader.pdf.PPReaderView;
import com.ralsavia.reader.pdf.PPReaderView_MembersInjector;
import com.ralsavia.reader.pdf.annotations.article.ArticleAnnotationsActivity;
import com.ralsavia.reader.pdf.annotations.article.ArticleAnnotationsActivity_MembersInjector;

import dagger.internal.Preconditions;

import overlay.ReaderOverlay;
import overlay.ReaderOverlay_MembersInjector;

import pages.PageStrip;
import pages.PageStrip_MembersInjector;

import reader.BaseReaderActivity_MembersInjector;

/** Reader component that fills the injected fields of the reader screens from the {@link AppComponent}. */
public final class ReaderViewComponent implements ReaderComponent {
  /**
   * Sole source of every injected value. It is set once by the constructor and queried again on
   * each injection rather than cached.
   */
  private final AppComponent appComponent;

  /**
   * Call appComponent(...) on the returned Builder, then build(). There is no other way to create
   * this class, because its constructor is private.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Sets SsoService, DisplayScheduler and WebSession in that order. If a provider returns null,
   * checkNotNull throws a NullPointerException with the given message and fields already set stay
   * set; a null WebSession, for example, leaves the first two filled.
   */
  private ArticleAnnotationsActivity injectArticleAnnotationsActivityMembers(ArticleAnnotationsActivity activity) {
    ArticleAnnotationsActivity_MembersInjector.injectSsoService(activity,
        Preconditions.checkNotNull(appComponent.provideSsoService(), "Cannot return null from a non-@Nullable component method"));
    ArticleAnnotationsActivity_MembersInjector.injectDisplayScheduler(activity,
        Preconditions.checkNotNull(appComponent.provideDisplayScheduler(), "Cannot return null from a non-@Nullable component method"));
    ArticleAnnotationsActivity_MembersInjector.injectWebSession(activity,
        Preconditions.checkNotNull(appComponent.provideWebSession(), "Cannot return null from a non-@Nullable component method"));
    return activity;
  }

  /**
   * One field only: the display scheduler.
   */
  private ReaderOverlay injectReaderOverlayMembers(ReaderOverlay overlay) {
    ReaderOverlay_MembersInjector.injectDisplayScheduler(overlay,
        Preconditions.checkNotNull(appComponent.provideDisplayScheduler(), "Cannot return null from a non-@Nullable component method"));
    return overlay;
  }

  /**
   * Context first, then the display scheduler; a null context stops injection before the scheduler
   * is set.
   */
  private PageStrip injectPageStripMembers(PageStrip pageStrip) {
    PageStrip_MembersInjector.injectAppContext(pageStrip,
        Preconditions.checkNotNull(appComponent.provideContext(), "Cannot return null from a non-@Nullable component method"));
    PageStrip_MembersInjector.injectDisplayScheduler(pageStrip,
        Preconditions.checkNotNull(appComponent.provideDisplayScheduler(), "Cannot return null from a non-@Nullable component method"));
    return pageStrip;
  }

  /**
   * EventBus, then SsoService.
   */
  private ArticleListFragment injectArticleListFragmentMembers(ArticleListFragment fragment) {
    ArticleListFragment_MembersInjector.injectEventBus(fragment,
        Preconditions.checkNotNull(appComponent.provideEventBus(), "Cannot return null from a non-@Nullable component method"));
    ArticleListFragment_MembersInjector.injectSsoService(fragment,
        Preconditions.checkNotNull(appComponent.provideSsoService(), "Cannot return null from a non-@Nullable component method"));
    return fragment;
  }

  /**
   * Nine fields in two stages. First come the six that BaseReaderActivity_MembersInjector sets, in
   * the same order ReadersFragmentComponent uses for a plain BaseReaderActivity. Then
   * DownloadManager, CacheManager and ReaderConfig are set through
   * PPPdfReaderActivity_MembersInjector. A new base-reader field must be set in both places to
   * reach both kinds of activity.
   */
  private PPPdfReaderActivity injectPPPdfReaderActivityMembers(PPPdfReaderActivity activity) {
    BaseReaderActivity_MembersInjector.injectConfig(activity,
        Preconditions.checkNotNull(appComponent.provideConfig(), "Cannot return null from a non-@Nullable component method"));
    BaseReaderActivity_MembersInjector.injectTrackingManager(activity,
        Preconditions.checkNotNull(appComponent.provideTrackingManager(), "Cannot return null from a non-@Nullable component method"));
    BaseReaderActivity_MembersInjector.injectContextHelper(activity,
        Preconditions.checkNotNull(appComponent.provideContextHelper(), "Cannot return null from a non-@Nullable component method"));
    BaseReaderActivity_MembersInjector.injectLogger(activity,
        Preconditions.checkNotNull(appComponent.provideLogger(), "Cannot return null from a non-@Nullable component method"));
    BaseReaderActivity_MembersInjector.injectAppContext(activity,
        Preconditions.checkNotNull(appComponent.provideContext(), "Cannot return null from a non-@Nullable component method"));
    BaseReaderActivity_MembersInjector.injectDisplayScheduler(activity,
        Preconditions.checkNotNull(appComponent.provideDisplayScheduler(), "Cannot return null from a non-@Nullable component method"));
    PPPdfReaderActivity_MembersInjector.injectDownloadManager(activity,
        Preconditions.checkNotNull(appComponent.provideDownloadManager(), "Cannot return null from a non-@Nullable component method"));
    PPPdfReaderActivity_MembersInjector.injectCacheManager(activity,
        Preconditions.checkNotNull(appComponent.provideCacheManager(), "Cannot return null from a non-@Nullable component method"));
    PPPdfReaderActivity_MembersInjector.injectReaderConfig(activity,
        Preconditions.checkNotNull(appComponent.provideReaderConfig(), "Cannot return null from a non-@Nullable component method"));
    return activity;
  }

  /**
   * Context, then display scheduler, then settings.
   */
  private PPReaderView injectPPReaderViewMembers(PPReaderView view) {
    PPReaderView_MembersInjector.injectAppContext(view,
        Preconditions.checkNotNull(appComponent.provideContext(), "Cannot return null from a non-@Nullable component method"));
    PPReaderView_MembersInjector.injectDisplayScheduler(view,
        Preconditions.checkNotNull(appComponent.provideDisplayScheduler(), "Cannot return null from a non-@Nullable component method"));
    PPReaderView_MembersInjector.injectSettings(view,
        Preconditions.checkNotNull(appComponent.provideSettings(), "Cannot return null from a non-@Nullable component method"));
    return view;
  }

  /**
   * Each public method discards the helper's returned target, which is the caller's own object,
   * now filled.
   */
  @Override
  public void injectArticleAnnotations(ArticleAnnotationsActivity target) {
    injectArticleAnnotationsActivityMembers(target);
  }

  @Override
  public void injectReaderView(PPReaderView target) {
    injectPPReaderViewMembers(target);
  }

  @Override
  public void injectPageStrip(PageStrip target) {
    injectPageStripMembers(target);
  }

  @Override
  public void injectPdfActivity(PPPdfReaderActivity target) {
    injectPPPdfReaderActivityMembers(target);
  }

  @Override
  public void injectArticleList(ArticleListFragment target) {
    injectArticleListFragmentMembers(target);
  }

  @Override
  public void injectReaderOverlay(ReaderOverlay target) {
    injectReaderOverlayMembers(target);
  }

  /**
   * Private, so only Builder.build creates instances, after its requirement check.
   */
  private ReaderViewComponent(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  /**
   * Collects the single required dependency. One Builder can build several components, each
   * holding the same AppComponent.
   */
  public static final class Builder {
    private AppComponent appComponent;

    /**
     * Throws IllegalStateException if appComponent(...) was never called. It returns the
     * ReaderComponent interface, not this class.
     */
    public ReaderComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new ReaderViewComponent(appComponent);
    }

    /**
     * Rejects null at once with a NullPointerException, so build() can fail only from a missing
     * call, never from a null argument. A second call replaces the first value.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Reachable only through builder().
     */
    private Builder() {}
  }
}
