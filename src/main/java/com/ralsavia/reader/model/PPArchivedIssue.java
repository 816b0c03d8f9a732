/*
 * Describes one archived issue with final fields: archive id, issue code, publication id, name,
 * date and a downloaded flag. It is read from and written to JSON for the information file, and it
 * is passed between screens as a Parcel. Equality and the hash code use only the archive id, so
 * two records with the same id are equal even when their other fields differ.
 */
package com.ralsavia.reader.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Objects;

/**
 * An issue kept in the device archive, as stored in its information file info/<id>.json.
 */
public class PPArchivedIssue implements Parcelable {

    private final String id;
    private final String issueCode;
    private final String publicationId;
    private final String name;
    private final String date;
    private final boolean downloaded;

    public PPArchivedIssue(String id, String issueCode, String publicationId, String name, String date, boolean downloaded) {
        this.id = id;
        this.issueCode = issueCode;
        this.publicationId = publicationId;
        this.name = name;
        this.date = date;
        this.downloaded = downloaded;
    }

    protected PPArchivedIssue(Parcel in) {
        // Java evaluates arguments left to right, so these reads follow the order in which
        // writeToParcel writes the fields.
        this(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readInt() != 0);
    }

    /**
     * Reads the keys id, issueCode, publicationId, name, date and downloaded; the issue code
     * defaults to the id.
     */
    public static PPArchivedIssue fromJson(JSONObject json) {
        // A missing id becomes null, and the issue code then defaults to that same null.
        String id = json.optString("id", null);
        // A missing date becomes "" and a missing downloaded flag becomes false.
        return new PPArchivedIssue(id, json.optString("issueCode", id), json.optString("publicationId", null),
                json.optString("name", null), json.optString("date", ""), json.optBoolean("downloaded", false));
    }

    /**
     * The JSON form written to the information file; null values are left out.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("id", id);
            json.put("issueCode", issueCode);
            json.put("publicationId", publicationId);
            json.put("name", name);
            json.put("date", date);
            json.put("downloaded", downloaded);
        } catch (JSONException e) {
            // The keys are fixed literals and the values are strings and a boolean, so put is not
            // expected to throw here; the checked exception is turned into an unchecked one.
            throw new IllegalStateException(e);
        }
        return json;
    }

    public String getId() {
        return id;
    }

    public String getIssueCode() {
        return issueCode;
    }

    public String getPublicationId() {
        return publicationId;
    }

    public String getName() {
        return name;
    }

    /**
     * The issue date as "yyyy-MM-dd", so the text order is the date order.
     */
    public String getDate() {
        // Returns "" for a null date, so callers can compare dates without checking for null.
        return date == null ? "" : date;
    }

    public boolean isDownloaded() {
        return downloaded;
    }

    @Override
    public boolean equals(Object o) {
        // Only the archive id counts, and two null ids are equal.
        return o instanceof PPArchivedIssue && Objects.equals(id, ((PPArchivedIssue) o).id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(issueCode);
        dest.writeString(publicationId);
        dest.writeString(name);
        dest.writeString(date);
        dest.writeInt(downloaded ? 1 : 0);
    }

    public static final Creator<PPArchivedIssue> CREATOR = new Creator<PPArchivedIssue>() {
        @Override
        public PPArchivedIssue createFromParcel(Parcel in) {
            return new PPArchivedIssue(in);
        }

        @Override
        public PPArchivedIssue[] newArray(int size) {
            return new PPArchivedIssue[size];
        }
    };
}
