package model;

import app.layout.DisplayInfo;

/**
 * The newsstand grid for one display type.
 */
public class NewsstandLayout {

    private final DisplayInfo.DisplayType displayType;

    public NewsstandLayout(DisplayInfo.DisplayType displayType) {
        this.displayType = displayType;
    }

    public DisplayInfo.DisplayType getDisplayType() {
        return displayType;
    }
}
