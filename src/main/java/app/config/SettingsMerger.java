package app.config;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

/**
 * Prepares a raw configuration update for merging: null values are dropped, at any depth, so an
 * update never erases a setting.
 */
public class SettingsMerger {

    public void merge(JSONObject update) {
        List<String> nulls = new ArrayList<>();
        Iterator<String> keys = update.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = update.opt(key);
            if (value == null || value == JSONObject.NULL) {
                nulls.add(key);
            } else if (value instanceof JSONObject) {
                merge((JSONObject) value);
            }
        }
        for (String key : nulls) {
            update.remove(key);
        }
    }
}
