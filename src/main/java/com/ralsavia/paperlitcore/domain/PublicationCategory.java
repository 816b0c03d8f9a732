/*
 * Holds a category's id and name, read from JSON by fromJson and passed through Parcels as part of
 * a Publication, whose typed list uses CREATOR to rebuild each entry.
 */
package com.ralsavia.paperlitcore.domain;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * A category that publications belong to.
 */
public class PublicationCategory implements Parcelable {

    private final String categoryId;
    private final String name;

    public PublicationCategory(String categoryId, String name) {
        this.categoryId = categoryId;
        this.name = name;
    }

    /**
     * Reads the keys categoryId and name.
     */
    public static PublicationCategory fromJson(JSONObject json) {
        // The null fallbacks leave a missing key as null instead of an empty string.
        return new PublicationCategory(json.optString("categoryId", null), json.optString("name", null));
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(categoryId);
        dest.writeString(name);
    }

    public static final Creator<PublicationCategory> CREATOR = new Creator<PublicationCategory>() {
        @Override
        public PublicationCategory createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the first string read becomes the id and
            // the second the name, matching the order writeToParcel uses.
            return new PublicationCategory(in.readString(), in.readString());
        }

        @Override
        public PublicationCategory[] newArray(int size) {
            return new PublicationCategory[size];
        }
    };
}
