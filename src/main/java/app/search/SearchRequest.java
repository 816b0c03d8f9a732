package app.search;

import android.net.Uri;

import app.models.BookmarkIssue;

/** A request for one bookmarked issue: issue and publication names, title, cover URL and date. */
public class SearchRequest extends BookmarkIssue {

    /** The type of issue a bookmark opens: a plain issue. */
    public static final int ISSUE_TYPE = 0;

    public SearchRequest(String issueName, String publicationName, String title, String coverUrl, String date) {
        super(issueName, publicationName, title, coverUrl, date);
    }

    /** The path "/publication/issue/type", each name encoded as one segment. */
    public String getUri() {
        return "/" + Uri.encode(getPublicationName()) + "/" + Uri.encode(getIssueName()) + "/" + ISSUE_TYPE;
    }

    /** A bookmarked issue was open in the reader before, so it counts as unlocked. */
    public boolean isUnlocked() {
        return true;
    }
}
