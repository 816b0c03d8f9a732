/*
 * Reads the one "url" string of the ralsaviaFeeds section through the inherited key lookup.
 */
package app.config;

import com.ralsavia.reader.util.JsonConfiguration;

/**
 * The "ralsaviaFeeds" section.
 */
public class RalsaviaFeedsConfig extends JsonConfiguration<RalsaviaFeedsConfig> {

    public String getUrl() {
        return getStringForKey("url");
    }
}
