package app.config;

import com.ralsavia.reader.util.JsonConfig;

/**
 * The "serverSideProcessing" object of the "billing" section.
 */
public class ServerSideProcessingConfig extends JsonConfig<ServerSideProcessingConfig> {

    public String getUrl() {
        return getStringForKey("url");
    }
}
