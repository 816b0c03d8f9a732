package app.config;

import com.ralsavia.reader.util.JsonConfiguration;
import com.ralsavia.reader.util.UrlUtils;

/**
 * The "platform" section: the server the app talks to ("url", ending in "/") and the project
 * ("key") and bundle ("bundleId") it asks for.
 */
public class PlatformConfig extends JsonConfiguration<PlatformConfig> {

    public String getCategoryUrl() {
        return getStringForKey("categoryUrl");
    }

    public boolean isMergerEnabled() {
        return getBooleanForKey("mergerEnabled");
    }

    /** The server URL with its placeholders filled. */
    public String getUrl() {
        return UrlUtils.resolve(getStringForKey("url"));
    }

    public String getKey() {
        return getStringForKey("key");
    }

    public String getVersion() {
        return getStringForKey("version");
    }

    public String getIdentifier() {
        return getStringForKey("identifier");
    }

    /** Sets the platform key (the project id). */
    public void setValue(String value) {
        putValue("key", value);
    }

    public String getAuthorization() {
        return getStringForKey("authorization");
    }

    public String getDownloadUrl() {
        return getStringForKey("downloadUrl");
    }

    public void setBundleId(String bundleId) {
        putValue("bundleId", bundleId);
    }
}
