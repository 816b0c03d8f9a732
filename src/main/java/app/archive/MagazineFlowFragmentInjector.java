/*
 * Static setters, each writing one supplied dependency straight into a package-visible field of a
 * MagazineFlowFragment, with no checks, so a null argument is stored as given. The class keeps no
 * state of its own, so the methods can run in any order, and calling one again replaces the value
 * it stored before.
 */
package app.archive;

import network.ApiClient;

import billing.PurchasedTransactions;

import app.config.AppConfiguration;

import download.Downloader;

import presenter.PublicationIssueListPresenter;

import app.provider.LayoutProvider;

import navigation.ReaderSettings;

import session.SessionViewModel;

/**
 * Assigns MagazineFlowFragment's dependencies from outside, so those fields must be reachable from
 * this package. Each method stores its value in the field it names.
 */
public final class MagazineFlowFragmentInjector {

    /**
     * instance must be non-null, or the assignment throws NullPointerException.
     */
    public static void injectApi(MagazineFlowFragment instance, ApiClient api) {
        instance.api = api;
    }

    public static void injectDownloader(MagazineFlowFragment instance, Downloader downloader) {
        instance.downloader = downloader;
    }

    public static void injectConfiguration(MagazineFlowFragment instance, AppConfiguration configuration) {
        instance.configuration = configuration;
    }

    /**
     * A ReaderSettings is what ends up in the fragment's navigator field.
     */
    public static void injectNavigator(MagazineFlowFragment instance, ReaderSettings navigator) {
        instance.navigator = navigator;
    }

    public static void injectPublicationIssueListPresenter(MagazineFlowFragment instance, PublicationIssueListPresenter presenter) {
        instance.publicationIssueListPresenter = presenter;
    }

    public static void injectPurchasedTransactions(MagazineFlowFragment instance, PurchasedTransactions purchasedTransactions) {
        instance.purchasedTransactions = purchasedTransactions;
    }

    /**
     * The storage field receives a LayoutProvider, not an issue store.
     */
    public static void injectStorage(MagazineFlowFragment instance, LayoutProvider storage) {
        instance.storage = storage;
    }

    /**
     * The tracker field receives a SessionViewModel.
     */
    public static void injectTracker(MagazineFlowFragment instance, SessionViewModel tracker) {
        instance.tracker = tracker;
    }

}
