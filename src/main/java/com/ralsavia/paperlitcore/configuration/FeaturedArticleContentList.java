package com.ralsavia.paperlitcore.configuration;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Featured articles of the home: a JSON array of them, each with title, publicationId and
 * issueId.
 */
public class FeaturedArticleContentList {

    private final List<Article> articles = new ArrayList<>();

    /**
     * Parses the featured articles; a non-null publicationId keeps only that publication's ones.
     */
    public static FeaturedArticleContentList fromJson(String json, String publicationId) throws JSONException {
        JSONArray array = new JSONArray(json);
        FeaturedArticleContentList list = new FeaturedArticleContentList();
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            Article article = new Article(item.optString("title", ""),
                    item.optString("publicationId", null), item.optString("issueId", null));
            if (publicationId == null || publicationId.equals(article.publicationId)) {
                list.articles.add(article);
            }
        }
        return list;
    }

    public List<Article> getArticles() {
        return Collections.unmodifiableList(articles);
    }

    /**
     * Ids of the featured issues in the order of their first article, each once.
     */
    public List<String> issues() {
        List<String> ids = new ArrayList<>();
        for (Article article : articles) {
            if (article.issueId != null && !ids.contains(article.issueId)) {
                ids.add(article.issueId);
            }
        }
        return ids;
    }

    /** One featured article. */
    public static class Article {
        private final String title;
        private final String publicationId;
        private final String issueId;

        private Article(String title, String publicationId, String issueId) {
            this.title = title;
            this.publicationId = publicationId;
            this.issueId = issueId;
        }

        public String getTitle() {
            return title;
        }
    }
}
