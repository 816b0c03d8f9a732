package app.config;

import com.ralsavia.reader.util.JsonConfiguration;

/**
 * The "behaviours" section.
 */
public class BehaviourConfig extends JsonConfiguration<BehaviourConfig> {

    /** 0 (dialog off) when missing or not a number. */
    public int getInAppRatingThreshold() {
        return getIntForKey("inAppRatingThreshold");
    }

    public String getKey() {
        return getStringForKey("key");
    }

    public String getUrl() {
        return getStringForKey("url");
    }

    public String getType() {
        return getStringForKey("type");
    }
}
