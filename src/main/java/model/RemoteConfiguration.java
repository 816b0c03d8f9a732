package model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A configuration fetched from the platform, merged over the app's settings. An empty one (nothing
 * fetched) merges as a no-op.
 */
public class RemoteConfiguration {

    private final JSONObject json;

    /**
     * An empty configuration.
     */
    public RemoteConfiguration() {
        this(new JSONObject());
    }

    public RemoteConfiguration(JSONObject json) {
        this.json = json != null ? json : new JSONObject();
    }

    /**
     * Sets "markers": {marker: true}. An empty configuration stays empty, so a failed fetch
     * never changes the settings.
     */
    public void addMarker(String marker) {
        if (json.length() == 0) {
            return;
        }
        try {
            JSONObject markers = json.optJSONObject("markers");
            if (markers == null) {
                markers = new JSONObject();
                json.put("markers", markers);
            }
            markers.put(marker, true);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * The JSON text that is merged.
     */
    @Override
    public String toString() {
        return json.toString();
    }
}
