package app.config;

import com.ralsavia.reader.util.JsonConfig;

/**
 * One entry of the "webContents" items.
 */
public class WebContentItem extends JsonConfig<WebContentItem> {}
