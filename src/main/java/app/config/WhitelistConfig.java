/*
 * Reads the whitelist section's "url" string through the inherited key lookup.
 */
package app.config;

import com.ralsavia.reader.util.JsonConfiguration;

/**
 * The "whitelist" section.
 */
public class WhitelistConfig extends JsonConfiguration<WhitelistConfig> {

    public String getUrl() {
        return getStringForKey("url");
    }
}
