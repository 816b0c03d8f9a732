/*
 * Holds one issue's fixed identity, its publication id and issue id, plus its changing display
 * data: name, publication name, issue code, cid, unlocked flag, purchase status and download
 * state. A model is built from plain ids, from an archived issue, from JSON or from a Parcel.
 * matches compares only the two ids, and isSameArchivedIssue, isSameIssue and mergeWith build on
 * it. The Parcel constructor reads the fields in exactly the order writeToParcel writes them.
 */
package com.ralsavia.reader.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.ralsavia.reader.model.issue.PPIssue;

import org.json.JSONObject;

import java.util.Objects;

import app.issue.IssueState;
import app.issuestatus.IssueStatus;
import purchase.PurchaseStatus;

/**
 * An issue as the screens show it: ids, names, purchase status and download state.
 */
public class IssueModel implements Parcelable {

    /**
     * This id and issueId are the only fields that matches and mergeWith compare.
     */
    private final String publicationId;
    private final String issueId;
    private String name;
    private String publicationName;
    /**
     * Starts as the issue id; only the JSON and Parcel readers replace it.
     */
    private String issueCode;
    private String cid;
    private boolean unlocked;
    /**
     * setPurchaseStatus maps null to NULL, so that setter never leaves this null.
     */
    private PurchaseStatus purchaseStatus = PurchaseStatus.NULL;
    /**
     * Null while no download state is known; writeToParcel and the Parcel constructor keep it
     * null.
     */
    private IssueState state;

    public IssueModel(String publicationId, String issueId) {
        this.publicationId = publicationId;
        this.issueId = issueId;
        // Defaults the code to the id, so an issue with no separate code still has one.
        this.issueCode = issueId;
    }

    /**
     * An archived issue is ARCHIVED, and DOWNLOADED once its files are complete.
     */
    public IssueModel(PPArchivedIssue archivedIssue) {
        // The archived issue's code becomes this model's issue id, so isSameArchivedIssue later
        // matches that archived issue through its code.
        this(archivedIssue.getPublicationId(), archivedIssue.getIssueCode());
        this.name = archivedIssue.getName();
        this.purchaseStatus = IssueStatus.ARCHIVED;
        this.state = archivedIssue.isDownloaded() ? IssueState.DOWNLOADED : IssueState.DOWNLOADABLE;
    }

    protected IssueModel(Parcel in) {
        // The two ids are read first because writeToParcel writes them first. If either side's
        // order changes without the other, the fields get mixed up.
        this(in.readString(), in.readString());
        name = in.readString();
        publicationName = in.readString();
        issueCode = in.readString();
        cid = in.readString();
        unlocked = in.readInt() != 0;
        purchaseStatus = IssueStatus.valueOf(in.readString());
        String stateName = in.readString();
        // A missing state was written as null, so it is read back as null instead of being passed
        // to valueOf.
        state = stateName == null ? null : IssueState.valueOf(stateName);
    }

    /**
     * Reads the keys publicationId, issueId, name, publicationName and issueCode (default: the id).
     */
    public static IssueModel fromJson(JSONObject json) {
        // With null as the fallback, a missing key gives null instead of an empty string.
        IssueModel model = new IssueModel(json.optString("publicationId", null), json.optString("issueId", null));
        model.name = json.optString("name", null);
        model.publicationName = json.optString("publicationName", null);
        // JSON without issueCode gets the issue id, as the plain constructor does.
        model.issueCode = json.optString("issueCode", model.issueId);
        return model;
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

    public String getPublicationName() {
        return publicationName;
    }

    /**
     * The name shown for the issue: its name, or its id when it has none.
     */
    public String getIssueName() {
        // isEmpty treats null and "" the same, so an issue named "" also shows its id.
        return TextUtils.isEmpty(name) ? issueId : name;
    }

    public String getIssueCode() {
        return issueCode;
    }

    public PurchaseStatus getPurchaseStatus() {
        return purchaseStatus;
    }

    public void setPurchaseStatus(PurchaseStatus purchaseStatus) {
        this.purchaseStatus = purchaseStatus == null ? PurchaseStatus.NULL : purchaseStatus;
    }

    public void setState(IssueState state) {
        this.state = state;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setUnlocked(boolean unlocked) {
        this.unlocked = unlocked;
    }

    public boolean matches(String publicationId, String issueId) {
        // Objects.equals treats two nulls as equal, so two models whose ids are both null count as
        // the same issue.
        return Objects.equals(this.publicationId, publicationId) && Objects.equals(this.issueId, issueId);
    }

    /**
     * True when the archived issue is this one: same publication, and its issue code or archive
     * id is this issue's id.
     */
    public boolean isSameArchivedIssue(PPArchivedIssue archivedIssue) {
        // Tries the archived issue's code first, then its archive id. For example, an archived
        // issue with archive id X and code Y matches a model of the same publication whose issue
        // id is X or Y.
        return matches(archivedIssue.getPublicationId(), archivedIssue.getIssueCode())
                || matches(archivedIssue.getPublicationId(), archivedIssue.getId());
    }

    public boolean isSameIssue(PPIssue issue) {
        return matches(issue.getPublicationId(), issue.getIssueId());
    }

    /**
     * Takes the other model's purchase status and state when it is the same issue.
     */
    public void mergeWith(IssueModel other) {
        // Does nothing for null, for this model itself and for a different issue. Only purchase
        // status and state are copied; names and ids stay as they are.
        if (other != null && other != this && matches(other.publicationId, other.issueId)) {
            this.purchaseStatus = other.purchaseStatus;
            this.state = other.state;
        }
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
        dest.writeString(publicationName);
        dest.writeString(issueCode);
        dest.writeString(cid);
        dest.writeInt(unlocked ? 1 : 0);
        dest.writeString(String.valueOf(purchaseStatus));
        dest.writeString(state == null ? null : state.name());
    }

    public static final Creator<IssueModel> CREATOR = new Creator<IssueModel>() {
        @Override
        public IssueModel createFromParcel(Parcel in) {
            return new IssueModel(in);
        }

        @Override
        public IssueModel[] newArray(int size) {
            return new IssueModel[size];
        }
    };
}
