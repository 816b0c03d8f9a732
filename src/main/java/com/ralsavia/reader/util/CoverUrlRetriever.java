package com.ralsavia.reader.util;

import android.net.Uri;

/**
 * Builds the URL of an issue's cover: "{server}/issues/publicationId/issueId/cover_size.jpg", with
 * its placeholders resolved.
 */
public class CoverUrlRetriever {

    /**
     * The cover URL of the issue at the given size (e.g. "small"). baseUrl replaces
     * "{server}/issues" unless null; a width above 0 is asked for as the query "width".
     */
    public String getIssueCoverUrl(String baseUrl, int width, String publicationId, String issueId, String size) {
        String base = baseUrl != null ? baseUrl : "{server}/issues";
        String url = base + "/" + Uri.encode(publicationId) + "/" + Uri.encode(issueId) + "/cover_" + size + ".jpg";
        if (width > 0) {
            url += "?width=" + width;
        }
        return UrlUtils.resolve(url);
    }
}
