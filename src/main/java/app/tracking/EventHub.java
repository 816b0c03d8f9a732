package app.tracking;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import logging.Logger;

/**
 * Hands each user event to every added tracker, and logs the named events tracked with track, each
 * as "key=value".
 */
public class EventHub {

    private final List<UserEventTracker> trackers = new CopyOnWriteArrayList<>();

    public void addTracker(UserEventTracker tracker) {
        trackers.add(tracker);
    }

    public void track(String key, String value) {
        Logger.debug("EventHub - track " + key + "=" + value);
    }

    public void onFeedViewed() {
        trackers.forEach(UserEventTracker::onFeedViewed);
    }

    public void onIssueDownloaded() {
        trackers.forEach(UserEventTracker::onIssueDownloaded);
    }

    public void onNewsstandViewed() {
        trackers.forEach(UserEventTracker::onNewsstandViewed);
    }
}
