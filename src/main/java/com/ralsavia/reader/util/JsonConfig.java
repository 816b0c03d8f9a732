package com.ralsavia.reader.util;

import java.util.ArrayList;
import java.util.function.Supplier;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One JSON object of settings read by key. Text that is empty or not a JSON object gives empty
 * data, so every read then answers its default ("", null, false).
 */
public class JsonConfig<T> {

    private JSONObject data = new JSONObject();

    /**
     * Replaces the data with the parsed text and returns this object.
     */
    @SuppressWarnings("unchecked")
    public T setData(String data) {
        JSONObject parsed;
        try {
            parsed = (data == null || data.isEmpty()) ? new JSONObject() : new JSONObject(data);
        } catch (JSONException e) {
            parsed = new JSONObject();
        }
        this.data = parsed;
        return (T) this;
    }

    /**
     * The value as text: a nested object or array gives its JSON text, a missing or null value "".
     */
    public String getStringForKey(String key) {
        Object value = getObjectForKey(key);
        return value == null ? "" : value.toString();
    }

    /**
     * The raw value (String, Boolean, Number, JSONObject or JSONArray), or null when missing.
     */
    public Object getObjectForKey(String key) {
        Object value = key == null ? null : data.opt(key);
        return value == JSONObject.NULL ? null : value;
    }

    public boolean hasKey(String key) {
        return key != null && data.has(key);
    }

    public boolean hasData() {
        return data.length() > 0;
    }

    /**
     * True only when "enabled" is the JSON boolean true.
     */
    public boolean isEnabled() {
        return getBooleanForKey("enabled");
    }

    /**
     * True only when "active" is the JSON boolean true.
     */
    public boolean isActive() {
        return getBooleanForKey("active");
    }

    /**
     * True only when the value is the JSON boolean true.
     */
    protected boolean getBooleanForKey(String key) {
        return Boolean.TRUE.equals(getObjectForKey(key));
    }

    /**
     * The number as an int, or 0 when missing or not a number.
     */
    protected int getIntForKey(String key) {
        Object value = getObjectForKey(key);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    protected void putValue(String key, Object value) {
        try {
            data.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Builds one item per object of the array under key; other entries are skipped.
     */
    protected <C extends JsonConfig<C>> ArrayList<C> getListForKey(String key, Supplier<C> factory) {
        ArrayList<C> items = new ArrayList<>();
        Object value = getObjectForKey(key);
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                if (item != null) {
                    items.add(factory.get().setData(item.toString()));
                }
            }
        }
        return items;
    }

    JSONObject getData() {
        return data;
    }

    /**
     * The JSON text of the whole data.
     */
    @Override
    public String toString() {
        return data.toString();
    }
}
