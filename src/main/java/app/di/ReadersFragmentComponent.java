/*
 * Builds the readers component from an AppComponent and fills the dependency fields of the readers
 * fragment, bookmarks list and adapter, search fragment, reader page view, store view and base
 * reader activity. Each public inject method forwards to a private helper. The helper fetches
 * every value from appComponent at call time, rejects null through checkNotNull and passes it to
 * that type's _MembersInjector setter. The Builder must be given an AppComponent before build().
 */
package app.di;

import com.ralsavia.readers.ReadersFragment;
import com.ralsavia.readers.ReadersFragment_MembersInjector;
import com.ralsavia.readers.bookmark.BookmarkAdapter;
import com.ralsavia.readers.bookmark.BookmarkAdapter_MembersInjector;
import com.ralsavia.readers.bookmark.BookmarksFragment;
import com.ralsavia.readers.bookmark.BookmarksFragment_MembersInjector;
import com.ralsavia.readers.search.SearchFragment;
import com.ralsavia.readers.search.SearchFragment_MembersInjector;

import dagger.internal.Preconditions;

import reader.BaseReaderActivity;
import reader.BaseReaderActivity_MembersInjector;
import reader.ReaderMenu;
import reader.ReaderPageView;
import reader.ReaderPageView_MembersInjector;

import store.StoreView;
import store.StoreView_MembersInjector;

/** Readers component that fills the injected fields of bookmarks, search and reader views from the {@link AppComponent}. */
public final class ReadersFragmentComponent implements ReadersComponent {
  /**
   * Only state of the component. Every helper reads its values from this at the moment of
   * injection, so nothing is held between calls.
   */
  private final AppComponent appComponent;

  /**
   * Entry point: set the AppComponent on the returned Builder, then call build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Config before the display scheduler; a null Config throws before the scheduler is set.
   */
  private ReadersFragment injectReadersFragmentMembers(ReadersFragment fragment) {
    ReadersFragment_MembersInjector.injectConfig(fragment,
        Preconditions.checkNotNull(appComponent.provideConfig(), "Cannot return null from a non-@Nullable component method"));
    ReadersFragment_MembersInjector.injectDisplayScheduler(fragment,
        Preconditions.checkNotNull(appComponent.provideDisplayScheduler(), "Cannot return null from a non-@Nullable component method"));
    return fragment;
  }

  /**
   * SsoService, then WebSession: the same pair, in the same order, that BookmarkAdapter receives
   * as its last two fields.
   */
  private BookmarksFragment injectBookmarksFragmentMembers(BookmarksFragment fragment) {
    BookmarksFragment_MembersInjector.injectSsoService(fragment,
        Preconditions.checkNotNull(appComponent.provideSsoService(), "Cannot return null from a non-@Nullable component method"));
    BookmarksFragment_MembersInjector.injectWebSession(fragment,
        Preconditions.checkNotNull(appComponent.provideWebSession(), "Cannot return null from a non-@Nullable component method"));
    return fragment;
  }

  /**
   * Context, then settings. Unlike PPReaderView in ReaderViewComponent, this view gets no display
   * scheduler.
   */
  private ReaderPageView injectReaderPageViewMembers(ReaderPageView view) {
    ReaderPageView_MembersInjector.injectAppContext(view,
        Preconditions.checkNotNull(appComponent.provideContext(), "Cannot return null from a non-@Nullable component method"));
    ReaderPageView_MembersInjector.injectSettings(view,
        Preconditions.checkNotNull(appComponent.provideSettings(), "Cannot return null from a non-@Nullable component method"));
    return view;
  }

  /**
   * Four fields: ContextHelper, DisplayScheduler, SsoService, WebSession. Injection is per
   * instance, so each new adapter needs its own call.
   */
  private BookmarkAdapter injectBookmarkAdapterMembers(BookmarkAdapter adapter) {
    BookmarkAdapter_MembersInjector.injectContextHelper(adapter,
        Preconditions.checkNotNull(appComponent.provideContextHelper(), "Cannot return null from a non-@Nullable component method"));
    BookmarkAdapter_MembersInjector.injectDisplayScheduler(adapter,
        Preconditions.checkNotNull(appComponent.provideDisplayScheduler(), "Cannot return null from a non-@Nullable component method"));
    BookmarkAdapter_MembersInjector.injectSsoService(adapter,
        Preconditions.checkNotNull(appComponent.provideSsoService(), "Cannot return null from a non-@Nullable component method"));
    BookmarkAdapter_MembersInjector.injectWebSession(adapter,
        Preconditions.checkNotNull(appComponent.provideWebSession(), "Cannot return null from a non-@Nullable component method"));
    return adapter;
  }

  /**
   * The same six calls, in the same order, as the base stage of ReaderViewComponent's PDF activity
   * helper. Both components therefore give a reader activity the same base fields.
   */
  private BaseReaderActivity injectBaseReaderActivityMembers(BaseReaderActivity activity) {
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
    return activity;
  }

  /**
   * One field only: BillingService.
   */
  private StoreView injectStoreViewMembers(StoreView view) {
    StoreView_MembersInjector.injectBillingService(view,
        Preconditions.checkNotNull(appComponent.provideBillingService(), "Cannot return null from a non-@Nullable component method"));
    return view;
  }

  /**
   * SearchService, then DisplayScheduler; a null search service leaves both unset.
   */
  private SearchFragment injectSearchFragmentMembers(SearchFragment fragment) {
    SearchFragment_MembersInjector.injectSearchService(fragment,
        Preconditions.checkNotNull(appComponent.provideSearchService(), "Cannot return null from a non-@Nullable component method"));
    SearchFragment_MembersInjector.injectDisplayScheduler(fragment,
        Preconditions.checkNotNull(appComponent.provideDisplayScheduler(), "Cannot return null from a non-@Nullable component method"));
    return fragment;
  }

  @Override
  public void injectBookmarkAdapter(BookmarkAdapter target) {
    injectBookmarkAdapterMembers(target);
  }

  /**
   * Only the six base fields are set, because the helper uses BaseReaderActivity_MembersInjector
   * alone. A PPPdfReaderActivity passed here gets no DownloadManager, CacheManager or
   * ReaderConfig; of the methods here, only ReaderViewComponent.injectPdfActivity sets those.
   */
  @Override
  public void injectReaderActivity(BaseReaderActivity target) {
    injectBaseReaderActivityMembers(target);
  }

  @Override
  public void injectReaderPageView(ReaderPageView target) {
    injectReaderPageViewMembers(target);
  }

  @Override
  public void injectStoreView(StoreView target) {
    injectStoreViewMembers(target);
  }

  @Override
  public void injectSearch(SearchFragment target) {
    injectSearchFragmentMembers(target);
  }

  @Override
  public void injectBookmarks(BookmarksFragment target) {
    injectBookmarksFragmentMembers(target);
  }

  /**
   * Fills ReadersFragment with Config and the display scheduler only.
   */
  @Override
  public void injectReaders(ReadersFragment target) {
    injectReadersFragmentMembers(target);
  }

  /**
   * Private, so instances come only from Builder.build after its requirement check.
   */
  private ReadersFragmentComponent(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  // The reader menu has no injected fields.
  @Override
  public void injectReaderMenu(ReaderMenu target) {}

  /**
   * Holds the one required dependency. Repeated build() calls create separate components over the
   * same AppComponent.
   */
  public static final class Builder {
    private AppComponent appComponent;

    /**
     * Throws IllegalStateException when no AppComponent was set. It returns the ReadersComponent
     * interface type.
     */
    public ReadersComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new ReadersFragmentComponent(appComponent);
    }

    /**
     * A null argument fails here with a NullPointerException, not later in build(). A later call
     * overwrites the earlier value.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    private Builder() {}
  }
}
