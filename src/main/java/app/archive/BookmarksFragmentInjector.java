package app.archive;

import app.publications.PublicationsPageFragment;

import app.config.ViewController;

import app.storage.IssueStorage;

import app.presenters.BookmarksPresenter;

import navigation.ReaderSettings;

import download.Downloader;

/**
 * Static setters, one per dependency field of BookmarksFragment2. Each stores the value as given,
 * with no checks.
 */
public final class BookmarksFragmentInjector {

    public static void injectStorage(BookmarksFragment2 t, IssueStorage v) {
        t.storage = v;
    }

    public static void injectController(BookmarksFragment2 t, BookmarksPresenter v) {
        t.controller = v;
    }

    public static void injectViewController(BookmarksFragment2 t, ViewController v) {
        t.viewController = v;
    }

    public static void injectSettings(BookmarksFragment2 t, ReaderSettings v) {
        t.settings = v;
    }

    public static void injectDownloader(BookmarksFragment2 t, Downloader v) {
        t.downloader = v;
    }

    public static void injectPublicationsPage(BookmarksFragment2 t, PublicationsPageFragment v) {
        t.publicationsPage = v;
    }
}
