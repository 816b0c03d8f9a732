/*
 * Reads the gallery section's "url" string through the inherited key lookup.
 */
package app.config;

import com.ralsavia.reader.util.JsonConfiguration;

/**
 * The "gallery" section.
 */
public class GalleryConfig extends JsonConfiguration<GalleryConfig> {

    public String getUrl() {
        return getStringForKey("url");
    }
}
