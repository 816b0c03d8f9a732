package app.config;

import com.ralsavia.reader.util.JsonConfiguration;

import java.util.Locale;

/**
 * The "ui" section.
 */
public class UiConfig extends JsonConfiguration<UiConfig> {

    /** How the app's sections are reached: a side menu or a tab bar. */
    public enum UiType {
        MENU,
        TABBAR
    }

    /** "tabbar" (any case) gives TABBAR; anything else MENU. */
    public UiType getType() {
        return "TABBAR".equals(getStringForKey("type").toUpperCase(Locale.ROOT)) ? UiType.TABBAR : UiType.MENU;
    }

    public String getTemplateUrl() {
        return getStringForKey("templateUrl");
    }

    public boolean isMenuEnabled() {
        return getBooleanForKey("menuEnabled");
    }

    public boolean isBannerEnabled() {
        return getBooleanForKey("bannerEnabled");
    }
}
