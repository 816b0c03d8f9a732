/*
 * Fills the package-visible dependency fields of BookmarksFragment, which is why it sits in the
 * same package. The fragment reads controller in onCreate and all six fields in onCreateView, so
 * each setter has to run before then. The class keeps no state, so the calls can come in any
 * order.
 */
package app.archive;

import app.publications.PublicationsPageFragment;

import app.config.ViewController;

import app.storage.IssueStorage;

import app.presenters.BookmarksPresenter;

import navigation.ReaderSettings;

import download.Downloader;

/**
 * Static setters, one per dependency field of BookmarksFragment. Each stores the value as given,
 * with no checks.
 */
public final class BookmarksFragmentInjector {

    public static void injectStorage(BookmarksFragment t, IssueStorage v) {
        t.storage = v;
    }

    public static void injectController(BookmarksFragment t, BookmarksPresenter v) {
        t.controller = v;
    }

    public static void injectViewController(BookmarksFragment t, ViewController v) {
        t.viewController = v;
    }

    public static void injectSettings(BookmarksFragment t, ReaderSettings v) {
        t.settings = v;
    }

    public static void injectDownloader(BookmarksFragment t, Downloader v) {
        t.downloader = v;
    }

    public static void injectPublicationsPage(BookmarksFragment t, PublicationsPageFragment v) {
        t.publicationsPage = v;
    }
}
