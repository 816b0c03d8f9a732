/*
 * Reads the reports section's "url" string through the inherited key lookup.
 */
package app.config;

import com.ralsavia.reader.util.JsonConfiguration;

/**
 * The "reports" section.
 */
public class ReportsConfig extends JsonConfiguration<ReportsConfig> {

    public String getUrl() {
        return getStringForKey("url");
    }
}
