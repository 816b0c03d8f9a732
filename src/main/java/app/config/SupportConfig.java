/*
 * Reads two strings of the support section, "value" and "url", through the inherited key lookup.
 */
package app.config;

import com.ralsavia.reader.util.JsonConfiguration;

/**
 * The "support" section.
 */
public class SupportConfig extends JsonConfiguration<SupportConfig> {

    public String getValue() {
        return getStringForKey("value");
    }

    public String getUrl() {
        return getStringForKey("url");
    }
}
