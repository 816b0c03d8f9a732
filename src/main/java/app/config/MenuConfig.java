package app.config;

import com.ralsavia.reader.util.JsonConfiguration;

/**
 * The menu entries: the "menu" section, or "tabbar" when the ui type is TABBAR.
 */
public class MenuConfig extends JsonConfiguration<MenuConfig> {}
