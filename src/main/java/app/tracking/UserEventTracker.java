package app.tracking;

/**
 * Receives the user events the EventHub hands on.
 */
public interface UserEventTracker {

    void onFeedViewed();

    void onIssueDownloaded();

    void onUserLoggedChanged(boolean logged);

    void onNewsstandViewed();

    void onSingleIssuePurchased();

    void onWebContentViewed();

    void onSubscriptionPurchased();
}
