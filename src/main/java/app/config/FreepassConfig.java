package app.config;

import com.ralsavia.reader.util.JsonConfig;

/**
 * The "freepass" object of the "billing" section.
 */
public class FreepassConfig extends JsonConfig<FreepassConfig> {

    public String getUrl() {
        return getStringForKey("url");
    }
}
