package app.config;

import android.content.Context;
import android.util.DisplayMetrics;

import app.layout.DisplayInfo;
import model.NewsstandLayout;

/**
 * Lays out the newsstand grid for the display: createLayout(...).render() sets the current
 * layout, which getLayout then returns for the same display type.
 */
public class NewsstandConfig {

    private NewsstandLayout layout;

    /** Makes a prepared layout the current one. */
    public interface Renderer {
        void render();
    }

    public NewsstandConfig(Context context) {
    }

    public Renderer createLayout(String date, String orientation, DisplayMetrics metrics,
                                 DisplayInfo.DisplayType displayType) {
        NewsstandLayout created = new NewsstandLayout(displayType);
        return () -> layout = created;
    }

    /** The rendered layout when it was made for this display type, else a new one. */
    public NewsstandLayout getLayout(DisplayMetrics metrics, DisplayInfo.DisplayType displayType) {
        if (layout != null && layout.getDisplayType() == displayType) {
            return layout;
        }
        return new NewsstandLayout(displayType);
    }
}
