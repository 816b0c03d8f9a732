/*
 * Builds the app-wide objects once, at process start, and exposes them through a static instance.
 * onCreate picks a phone or tablet display type from a boolean resource and makes the
 * configuration from it, then the billing service and the injection component built with both, and
 * injects this application. It then creates one event hub, hands it to the analytics tracker of a
 * new configuration manager, starts that manager's update check, and gives the same hub to the
 * push notification handler before registering its listeners. The getters return the fields set
 * here.
 */
package com.ralsavia.paperlitsp;

import android.app.Application;

import com.ralsavia.android.operanews.R;
import com.ralsavia.billing.services.BillingSPService;

import app.config.AppConfiguration;
import app.config.ConfigurationManager;
import app.config.FirebaseHandler;
import app.di.ApplicationComponent;
import app.layout.DisplayInfo;
import app.notification.PushNotificationHandler;
import app.tracking.EventHub;
import app.user.UserSession;
import billing.PurchasedTransactions;
import remote.ConfigurationSource;
import tasks.ReceiverFactory;
import tasks.TaskExecutor;
import tracking.AnalyticsTracker;

/**
 * The application: makes, once, the configuration, the injection component, the configuration
 * manager (and starts its update check) and the push notification handler.
 */
public class SPApplication extends Application {

    private static SPApplication instance;

    private AppConfiguration configuration;
    private BillingSPService billingService;
    private ApplicationComponent appComponent;
    private EventHub eventHub;

    /** The running application; null before its onCreate. */
    public static SPApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so code reached from the rest of onCreate can already find the application
        // through getInstance.
        instance = this;

        DisplayInfo.DisplayType displayType = getResources().getBoolean(R.bool.is_phone)
                ? DisplayInfo.DisplayType.DISPLAY_PHONE : DisplayInfo.DisplayType.DISPLAY_TABLET;
        // The configuration must exist before the component builder, the configuration manager and
        // the push handler below, which all take it.
        configuration = new AppConfiguration(this, displayType);

        billingService = new BillingSPService();
        appComponent = ApplicationComponent.builder()
                .configuration(configuration)
                .billingService(billingService)
                .build();
        appComponent.injectApplication(this);

        eventHub = new EventHub();
        // The one hub made above goes to the tracker here and to the push handler below, and
        // getEventHub returns the same object.
        ConfigurationManager configurationManager = new ConfigurationManager(configuration,
                new ConfigurationSource(this, configuration),
                new AnalyticsTracker(eventHub),
                new TaskExecutor(),
                new ReceiverFactory(),
                new FirebaseHandler());
        // Started from onCreate, so the check begins once per process.
        configurationManager.checkForConfigurationUpdates(this, false);

        PushNotificationHandler pushNotificationHandler = new PushNotificationHandler(this, eventHub, new UserSession(), configuration);
        pushNotificationHandler.registerListeners();
    }

    public ApplicationComponent getAppComponent() {
        return appComponent;
    }

    public AppConfiguration getConfiguration() {
        return configuration;
    }

    /** The purchases, the one instance the component provides. */
    public PurchasedTransactions getPurchasedTransactions() {
        // Asks the component on every call rather than keeping the result in a field.
        return appComponent.provideReaderState();
    }

    /** The hub of user events, which tells the push notification handler. */
    public EventHub getEventHub() {
        return eventHub;
    }

    public BillingSPService getBillingService() {
        return billingService;
    }
}
