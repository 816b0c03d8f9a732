package model;

import app.layout.DisplayInfo;

/**
 * The newsstand grid for one display: how many covers fit side by side.
 */
public class NewsstandLayout {

    private static final int PHONE_COVER_WIDTH_DP = 160;
    private static final int TABLET_COVER_WIDTH_DP = 220;

    private final String date;
    private final String orientation;
    private final DisplayInfo.DisplayType displayType;
    private final int columns;

    /**
     * At least one column; a phone cover is 160dp wide, a tablet cover 220dp.
     */
    public NewsstandLayout(String date, String orientation, int widthDp, DisplayInfo.DisplayType displayType) {
        this.date = date;
        this.orientation = orientation;
        this.displayType = displayType;
        int coverWidth = displayType == DisplayInfo.DisplayType.DISPLAY_PHONE
                ? PHONE_COVER_WIDTH_DP : TABLET_COVER_WIDTH_DP;
        this.columns = Math.max(1, widthDp / coverWidth);
    }

    public String getDate() {
        return date;
    }

    public String getOrientation() {
        return orientation;
    }

    public DisplayInfo.DisplayType getDisplayType() {
        return displayType;
    }

    public int getColumns() {
        return columns;
    }
}
