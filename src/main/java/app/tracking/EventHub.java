package app.tracking;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import logging.Logger;

/**
 * Hands each user event to every added tracker, and keeps the named events tracked with track,
 * each as "key=value".
 */
public class EventHub {

    private final List<UserEventTracker> trackers = new CopyOnWriteArrayList<>();
    private final List<String> trackedEvents = new CopyOnWriteArrayList<>();

    public void addTracker(UserEventTracker tracker) {
        trackers.add(tracker);
    }

    public void track(String key, String value) {
        trackedEvents.add(key + "=" + value);
        Logger.debug("EventHub - track " + key + "=" + value);
    }

    /** The events tracked so far, oldest first. */
    public List<String> getTrackedEvents() {
        return new ArrayList<>(trackedEvents);
    }

    public void onFeedViewed() {
        for (UserEventTracker tracker : trackers) {
            tracker.onFeedViewed();
        }
    }

    public void onIssueDownloaded() {
        for (UserEventTracker tracker : trackers) {
            tracker.onIssueDownloaded();
        }
    }

    public void onUserLoggedChanged(boolean logged) {
        for (UserEventTracker tracker : trackers) {
            tracker.onUserLoggedChanged(logged);
        }
    }

    public void onNewsstandViewed() {
        for (UserEventTracker tracker : trackers) {
            tracker.onNewsstandViewed();
        }
    }

    public void onSingleIssuePurchased() {
        for (UserEventTracker tracker : trackers) {
            tracker.onSingleIssuePurchased();
        }
    }

    public void onWebContentViewed() {
        for (UserEventTracker tracker : trackers) {
            tracker.onWebContentViewed();
        }
    }

    public void onSubscriptionPurchased() {
        for (UserEventTracker tracker : trackers) {
            tracker.onSubscriptionPurchased();
        }
    }
}
