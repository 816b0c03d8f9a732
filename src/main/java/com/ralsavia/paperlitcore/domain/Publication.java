/*
 * Holds a publication parsed from JSON or restored from a Parcel, and passes it between Android
 * components as a Parcelable. fromJson builds each category through PublicationCategory.fromJson,
 * collects the issue ids, and hands both lists to the public constructor, which copies them into
 * new lists. writeToParcel writes id, name, categories and issue ids in that order, and the Parcel
 * constructor reads them back in the same order, so the two must change together. Equality and
 * hashing depend on the id alone.
 */
package com.ralsavia.paperlitcore.domain;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A publication: its id, name, categories and the ids of its issues. Equal when the ids are.
 */
public class Publication implements Parcelable {

    private final String id;
    private final String name;
    private final ArrayList<PublicationCategory> publicationCategories;
    private final ArrayList<String> issueIds;

    public Publication(String id, String name, List<PublicationCategory> publicationCategories, List<String> issueIds) {
        this.id = id;
        this.name = name;
        // A null list becomes an empty one, so a publication built here never holds a null list.
        this.publicationCategories = publicationCategories == null ? new ArrayList<>() : new ArrayList<>(publicationCategories);
        this.issueIds = issueIds == null ? new ArrayList<>() : new ArrayList<>(issueIds);
    }

    protected Publication(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        // Reads in the order writeToParcel writes: id, name, categories, issue ids; changing one
        // side without the other misreads the parcel.
        this.publicationCategories = in.createTypedArrayList(PublicationCategory.CREATOR);
        this.issueIds = in.createStringArrayList();
    }

    /**
     * Reads the keys id, name, categories ([{categoryId, name}]) and issueIds ([ids]).
     */
    public static Publication fromJson(JSONObject json) {
        List<PublicationCategory> categories = new ArrayList<>();
        JSONArray categoryArray = json.optJSONArray("categories");
        // The null test in the loop condition makes a missing or non-array "categories" key give
        // an empty list; entries that are not objects are skipped.
        for (int i = 0; categoryArray != null && i < categoryArray.length(); i++) {
            JSONObject category = categoryArray.optJSONObject(i);
            if (category != null) {
                categories.add(PublicationCategory.fromJson(category));
            }
        }
        List<String> issueIds = new ArrayList<>();
        JSONArray idArray = json.optJSONArray("issueIds");
        for (int i = 0; idArray != null && i < idArray.length(); i++) {
            // Each array position adds one id through optString, so the id list has the array's
            // length.
            issueIds.add(idArray.optString(i));
        }
        // The null fallbacks make a missing id or name null rather than an empty string; the home
        // activity's fetch drops publications whose id is null.
        return new Publication(json.optString("id", null), json.optString("name", null), categories, issueIds);
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the stored list itself, so changes made by a caller change this publication.
     */
    public List<PublicationCategory> getPublicationCategories() {
        return publicationCategories;
    }

    public ArrayList<String> getIssueIds() {
        return issueIds;
    }

    @Override
    public boolean equals(Object o) {
        // Only ids are compared, so two publications with the same id but different names or
        // issues are equal; the home activity's showPublication relies on this to leave the chosen
        // one out of the rest.
        return o instanceof Publication && Objects.equals(id, ((Publication) o).id);
    }

    @Override
    public int hashCode() {
        // Hashes the id alone, matching equals; a null id hashes to 0.
        return Objects.hashCode(id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeTypedList(publicationCategories);
        dest.writeStringList(issueIds);
    }

    public static final Creator<Publication> CREATOR = new Creator<Publication>() {
        @Override
        public Publication createFromParcel(Parcel in) {
            return new Publication(in);
        }

        @Override
        public Publication[] newArray(int size) {
            return new Publication[size];
        }
    };
}
