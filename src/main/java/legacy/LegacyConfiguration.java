package legacy;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The flat key/value configuration: merged.json plus the billing and advertising values
 * AppConfiguration adds.
 */
public class LegacyConfiguration {

    private static final LegacyConfiguration INSTANCE = new LegacyConfiguration();

    private JSONObject values = new JSONObject();

    public static LegacyConfiguration getInstance() {
        return INSTANCE;
    }

    /**
     * Replaces the values with the JSON object; invalid JSON throws and keeps the old values.
     */
    public synchronized void load(String json) throws JSONException {
        values = new JSONObject(json);
    }
}
