package app.config;

import com.ralsavia.reader.util.JsonConfig;

/**
 * One entry of the account "forms" list.
 */
public class FormConfig extends JsonConfig<FormConfig> {

    public String getUrl() {
        return getStringForKey("url");
    }

    public String getName() {
        return getStringForKey("name");
    }
}
