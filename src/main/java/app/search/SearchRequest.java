package app.search;

import android.net.Uri;

/** A request for one bookmarked issue: issue and publication names, title, cover URL and date. */
public class SearchRequest {

    /** The type of issue a bookmark opens: a plain issue. */
    public static final int ISSUE_TYPE = 0;

    private final String issueName;
    private final String publicationName;
    private final String title;
    private final String coverUrl;
    private final String date;

    public SearchRequest(String issueName, String publicationName, String title, String coverUrl, String date) {
        this.issueName = issueName;
        this.publicationName = publicationName;
        this.title = title;
        this.coverUrl = coverUrl;
        this.date = date;
    }

    public String getIssueName() {
        return issueName;
    }

    public String getPublicationName() {
        return publicationName;
    }

    public String getTitle() {
        return title;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getDate() {
        return date;
    }

    /** The path "/publication/issue/type", each name encoded as one segment. */
    public String getUri() {
        return "/" + Uri.encode(publicationName) + "/" + Uri.encode(issueName) + "/" + ISSUE_TYPE;
    }

    /** A bookmarked issue was open in the reader before, so it counts as unlocked. */
    public boolean isUnlocked() {
        return true;
    }
}
