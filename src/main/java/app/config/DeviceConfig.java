package app.config;

import com.ralsavia.reader.util.JsonConfig;

/**
 * The "device" object of the "billing" section.
 */
public class DeviceConfig extends JsonConfig<DeviceConfig> {

    public String getDeletionUrl() {
        return getStringForKey("deletionUrl");
    }

    public String getDeletionWarningText() {
        return getStringForKey("deletionWarningText");
    }
}
