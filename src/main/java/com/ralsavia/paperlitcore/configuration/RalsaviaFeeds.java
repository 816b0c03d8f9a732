package com.ralsavia.paperlitcore.configuration;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A feed shown by the feeds web page: its template type and its data, a JSON object whose
 * "items" array holds entries with a "content".
 */
public class RalsaviaFeeds implements Parcelable {

    public static final Creator<RalsaviaFeeds> CREATOR = new Creator<RalsaviaFeeds>() {
        @Override
        public RalsaviaFeeds createFromParcel(Parcel in) {
            return new RalsaviaFeeds(in.readString(), in.readString());
        }

        @Override
        public RalsaviaFeeds[] newArray(int size) {
            return new RalsaviaFeeds[size];
        }
    };

    private final String templateType;
    private final String data;

    /** data is the feed's JSON text, or null. */
    public RalsaviaFeeds(String templateType, String data) {
        this.templateType = templateType;
        this.data = data;
    }

    public String getTemplateType() {
        return templateType;
    }

    /** The data as a JSON object, or null when there is none. */
    public JSONObject getDataAsJsonObject() throws JSONException {
        return data == null ? null : new JSONObject(data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(templateType);
        dest.writeString(data);
    }
}
