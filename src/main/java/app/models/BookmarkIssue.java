package app.models;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A bookmarked issue: the issue and publication it belongs to, its title, cover URL and date. Two
 * bookmarks are the same when issue and publication names match.
 */
public class BookmarkIssue {

    private final String issueName;
    private final String publicationName;
    private final String title;
    private final String coverUrl;
    private final String date;

    public BookmarkIssue(String issueName, String publicationName, String title, String coverUrl, String date) {
        this.issueName = issueName;
        this.publicationName = publicationName;
        this.title = title;
        this.coverUrl = coverUrl;
        this.date = date;
    }

    /**
     * Reads the keys issueName, publicationName, title, coverUrl and date; a missing key reads as
     * an empty string.
     */
    public static BookmarkIssue fromJson(JSONObject json) {
        return new BookmarkIssue(json.optString("issueName"), json.optString("publicationName"),
                json.optString("title"), json.optString("coverUrl"), json.optString("date"));
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("issueName", issueName);
        json.put("publicationName", publicationName);
        json.put("title", title);
        json.put("coverUrl", coverUrl);
        json.put("date", date);
        return json;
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

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BookmarkIssue)) {
            return false;
        }
        BookmarkIssue other = (BookmarkIssue) o;
        return java.util.Objects.equals(issueName, other.issueName)
                && java.util.Objects.equals(publicationName, other.publicationName);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(issueName, publicationName);
    }
}
