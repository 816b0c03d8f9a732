/*
 * Parcelable pair of strings, a preferences name and a request type, so the pair can travel in an
 * Intent or Bundle. writeToParcel and CREATOR must keep the same field order.
 */
package com.ralsavia.reader.receiver;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Local data of a browser request: the preferences of the page that asked and the request type.
 */
public class OpenBrowserLocalParams implements Parcelable {

    public static final Creator<OpenBrowserLocalParams> CREATOR = new Creator<OpenBrowserLocalParams>() {
        @Override
        public OpenBrowserLocalParams createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the first string read becomes
            // preferencesName and the second becomes type, matching writeToParcel; reordering
            // either side would swap the values.
            return new OpenBrowserLocalParams(in.readString(), in.readString());
        }

        @Override
        public OpenBrowserLocalParams[] newArray(int size) {
            return new OpenBrowserLocalParams[size];
        }
    };

    private final String preferencesName;
    private final String type;

    public OpenBrowserLocalParams(String preferencesName, String type) {
        this.preferencesName = preferencesName;
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(preferencesName);
        dest.writeString(type);
    }
}
