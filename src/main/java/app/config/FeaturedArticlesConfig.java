package app.config;

import com.ralsavia.reader.util.JsonConfiguration;

/**
 * The "featuredArticles" section: where the home screen's featured articles are fetched.
 */
public class FeaturedArticlesConfig extends JsonConfiguration<FeaturedArticlesConfig> {

    public String getUrl() {
        return getStringForKey("url");
    }
}
