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
 * this package. The method names do not describe the fields. The parameter type decides what is
 * stored: setPaymentConfig stores the LayoutProvider in storage, and setDownloadConfig stores
 * ReaderSettings in navigator.
 */
public final class SettingsFieldSetters {

    public static void setPrimaryConfig(MagazineFlowFragment instance, ApiClient api) {
        instance.api = api;
    }

    public static void setHeaderConfig(MagazineFlowFragment instance, Downloader downloader) {
        instance.downloader = downloader;
    }

    public static void setBillingConfig(MagazineFlowFragment instance, AppConfiguration configuration) {
        instance.configuration = configuration;
    }

    public static void setDownloadConfig(MagazineFlowFragment instance, ReaderSettings navigator) {
        instance.navigator = navigator;
    }

    public static void setSyncConfig(MagazineFlowFragment instance, PublicationIssueListPresenter presenter) {
        instance.publicationIssueListPresenter = presenter;
    }

    public static void setAccountConfig(MagazineFlowFragment instance, PurchasedTransactions purchasedTransactions) {
        instance.purchasedTransactions = purchasedTransactions;
    }

    public static void setPaymentConfig(MagazineFlowFragment instance, LayoutProvider storage) {
        instance.storage = storage;
    }

    public static void setTrackingConfig(MagazineFlowFragment instance, SessionViewModel tracker) {
        instance.tracker = tracker;
    }

}
