/*
 * Declares member injection for six reader classes. Each method takes an instance the caller has
 * already created, such as an activity, view or fragment, and returns nothing.
 */
package app.di;

import articles.ArticleListFragment;

import com.ralsavia.reader.pdf.PPPdfReaderActivity;
import com.ralsavia.reader.pdf.PPReaderView;
import com.ralsavia.reader.pdf.annotations.article.ArticleAnnotationsActivity;

import overlay.ReaderOverlay;

import pages.PageStrip;

/** Injects the reader screens. */
public interface ReaderComponent {

  void injectArticleAnnotations(ArticleAnnotationsActivity target);

  /**
   * A view can be a target here as well as a screen, so call this once the view object exists.
   */
  void injectReaderView(PPReaderView target);

  void injectPageStrip(PageStrip target);

  void injectPdfActivity(PPPdfReaderActivity target);

  void injectArticleList(ArticleListFragment target);

  void injectReaderOverlay(ReaderOverlay target);
}
