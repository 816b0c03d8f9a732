package model;

import app.layout.DisplayInfo;

/**
 * The newsstand grid for one display: how many covers fit side by side.
 */
public class NewsstandLayout {

    private final DisplayInfo.DisplayType displayType;
    private final int columns;

    /**
     * At least one column; a phone cover is 160dp wide, a tablet cover 220dp.
     */
    public NewsstandLayout(int widthDp, DisplayInfo.DisplayType displayType) {
        this.displayType = displayType;
        this.columns = Math.max(1, widthDp / (displayType == DisplayInfo.DisplayType.DISPLAY_PHONE ? 160 : 220));
    }

    public DisplayInfo.DisplayType getDisplayType() {
        return displayType;
    }

    public int getColumns() {
        return columns;
    }
}
