/*
 * Exposes one string of the custom behaviours section, "value", through the inherited key lookup.
 */
package app.config;

import com.ralsavia.reader.util.JsonConfiguration;

/**
 * The "customBehaviours" section.
 */
public class CustomBehavioursConfig extends JsonConfiguration<CustomBehavioursConfig> {

    public String getValue() {
        return getStringForKey("value");
    }
}
