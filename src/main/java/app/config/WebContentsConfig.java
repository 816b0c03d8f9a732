package app.config;

import com.ralsavia.reader.util.JsonConfiguration;

import java.util.List;

/**
 * The "webContents" section: "enabled" and the list "items".
 */
public class WebContentsConfig extends JsonConfiguration<WebContentsConfig> {

    public List<WebContentItem> getItems() {
        return getListForKey("items", WebContentItem::new);
    }
}
