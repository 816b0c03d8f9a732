/*
 * Reads the startup section's four strings by key. It also reads its nested "layout" object, which
 * is returned as a MultimediaLabels built on request.
 */
package app.config;

import com.ralsavia.reader.util.JsonConfiguration;

/**
 * The "startup" section.
 */
public class StartupConfig extends JsonConfiguration<StartupConfig> {

    public String getMediaUrl() {
        return getStringForKey("mediaUrl");
    }

    public String getUrl() {
        return getStringForKey("url");
    }

    public String getValue() {
        return getStringForKey("value");
    }

    public String getTitle() {
        return getStringForKey("title");
    }

    /** The "layout" object, null when missing. */
    public MultimediaLabels getLayout() {
        // Each call builds a new MultimediaLabels from the "layout" value read as a string. The
        // hasKey check keeps a missing key from producing an object.
        return hasKey("layout") ? new MultimediaLabels().setData(getStringForKey("layout")) : null;
    }
}
