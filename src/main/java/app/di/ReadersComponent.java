/*
 * Declares member injection for eight classes of the readers panel and reader, from a list adapter
 * to an activity. Each method has one target type, takes an existing instance and returns nothing.
 */
package app.di;

import com.ralsavia.readers.ReadersFragment;
import com.ralsavia.readers.bookmark.BookmarkAdapter;
import com.ralsavia.readers.bookmark.BookmarksFragment;
import com.ralsavia.readers.search.SearchFragment;

import reader.BaseReaderActivity;
import reader.ReaderMenu;
import reader.ReaderPageView;

import store.StoreView;

/** Injects the bookmarks, search and page views of the readers panel. */
public interface ReadersComponent {

  void injectBookmarkAdapter(BookmarkAdapter target);

  void injectReaderActivity(BaseReaderActivity target);

  void injectReaderPageView(ReaderPageView target);

  /**
   * StoreView lives outside the reader and readers packages, yet it is injected through this same
   * interface.
   */
  void injectStoreView(StoreView target);

  void injectSearch(SearchFragment target);

  void injectBookmarks(BookmarksFragment target);

  void injectReaders(ReadersFragment target);

  void injectReaderMenu(ReaderMenu target);
}
