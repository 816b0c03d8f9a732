package com.ralsavia.reader.util;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON settings that can take updates: mergeAll deep-merges a JSON object into the data.
 */
public class JsonConfiguration<T> extends JsonConfig<T> {

    /**
     * Objects present on both sides are merged key by key; any other value replaces the old one.
     * Throws IllegalArgumentException, leaving the data as it was, when json is not a JSON object.
     */
    public void mergeAll(String json) {
        if (json == null) {
            throw new IllegalArgumentException("No configuration to merge");
        }
        JSONObject update;
        try {
            update = new JSONObject(json);
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid configuration: " + e.getMessage(), e);
        }
        merge(getData(), update);
    }

    private static void merge(JSONObject target, JSONObject source) {
        Iterator<String> keys = source.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = source.opt(key);
            Object current = target.opt(key);
            if (value instanceof JSONObject && current instanceof JSONObject) {
                merge((JSONObject) current, (JSONObject) value);
            } else {
                try {
                    target.put(key, value);
                } catch (JSONException e) {
                    throw new IllegalArgumentException(e);
                }
            }
        }
    }
}
