/*
 * Gives typed access to two strings of the feed section, "url" and "value", read by key.
 */
package app.config;

import com.ralsavia.reader.util.JsonConfiguration;

/**
 * The "feed" section.
 */
public class FeedConfig extends JsonConfiguration<FeedConfig> {

    public String getUrl() {
        return getStringForKey("url");
    }

    public String getValue() {
        return getStringForKey("value");
    }
}
