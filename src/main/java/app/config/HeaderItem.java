package app.config;

import com.ralsavia.reader.util.JsonConfig;

/**
 * One entry of the "headers" list.
 */
public class HeaderItem extends JsonConfig<HeaderItem> {}
