package com.ralsavia.reader.util;

import android.net.Uri;
import android.text.TextUtils;

import com.ralsavia.paperlitsp.SPApplication;

import app.config.AppConfiguration;

/**
 * Builds the URL of an issue's cover: "issuesUrl/publicationId/issueId/cover_size.jpg", where
 * issuesUrl is the newsstand's issues URL of the app configuration ("{server}/issues" when it has
 * none), with its placeholders resolved.
 */
public class CoverUrlRetriever {

    private static final String DEFAULT_ISSUES_URL = "{server}/issues";

    /**
     * The cover URL of the issue at the given size (e.g. "small"). baseUrl replaces the
     * configured issues URL unless null; a width above 0 is asked for as the query "width".
     */
    public String getIssueCoverUrl(String baseUrl, int width, String publicationId, String issueId, String size) {
        String base = baseUrl != null ? baseUrl : configuredIssuesUrl();
        String url = base + "/" + Uri.encode(publicationId) + "/" + Uri.encode(issueId) + "/cover_" + size + ".jpg";
        if (width > 0) {
            url += "?width=" + width;
        }
        return UrlUtils.resolve(url);
    }

    private static String configuredIssuesUrl() {
        SPApplication application = SPApplication.getInstance();
        AppConfiguration configuration = application == null ? null : application.getConfiguration();
        String url = configuration == null ? null : configuration.getIssuesUrl();
        return TextUtils.isEmpty(url) ? DEFAULT_ISSUES_URL : url;
    }
}
