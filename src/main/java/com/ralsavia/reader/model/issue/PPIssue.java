/*
 * Carries an issue's fixed publication and issue ids, plus a name and a date that can be set
 * later, and moves between screens as a Parcel. The Parcel constructor reads the ids through the
 * two-argument constructor and then reads the name and date, in the same order that writeToParcel
 * writes them.
 */
package com.ralsavia.reader.model.issue;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An issue of a publication as the reader opens it: its ids plus the name and date mapped from
 * the archive.
 */
public class PPIssue implements Parcelable {

    private final String publicationId;
    private final String issueId;
    /**
     * Stays null until setName is called, and a Parcel round trip keeps that null.
     */
    private String name;
    private String date;

    public PPIssue(String publicationId, String issueId) {
        this.publicationId = publicationId;
        this.issueId = issueId;
    }

    protected PPIssue(Parcel in) {
        this(in.readString(), in.readString());
        name = in.readString();
        date = in.readString();
    }

    public String getPublicationId() {
        return publicationId;
    }

    public String getIssueId() {
        return issueId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(publicationId);
        dest.writeString(issueId);
        dest.writeString(name);
        dest.writeString(date);
    }

    public static final Creator<PPIssue> CREATOR = new Creator<PPIssue>() {
        @Override
        public PPIssue createFromParcel(Parcel in) {
            return new PPIssue(in);
        }

        @Override
        public PPIssue[] newArray(int size) {
            return new PPIssue[size];
        }
    };
}
