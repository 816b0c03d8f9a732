package tracking;

import app.tracking.EventHub;

/**
 * Tracks the loading of a stored project's configuration as the event "projectConfiguration".
 */
public class AnalyticsTracker {

    public static final String EVENT_PROJECT_CONFIGURATION = "projectConfiguration";

    private final EventHub eventHub;

    public AnalyticsTracker(EventHub eventHub) {
        this.eventHub = eventHub;
    }

    public void track() {
        eventHub.track(EVENT_PROJECT_CONFIGURATION, "");
    }
}
