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

    private final Context context;
    private NewsstandLayout layout;

    /** Makes a prepared layout the current one. */
    public interface Renderer {
        void render();
    }

    public NewsstandConfig(Context context) {
        this.context = context;
    }

    public Renderer createLayout(String date, String orientation, DisplayMetrics metrics,
                                 DisplayInfo.DisplayType displayType) {
        NewsstandLayout created = new NewsstandLayout(widthDp(metrics), displayType);
        return () -> layout = created;
    }

    /**
     * The rendered layout when it was made for this display type, else one computed from metrics.
     */
    public NewsstandLayout getLayout(DisplayMetrics metrics, DisplayInfo.DisplayType displayType) {
        if (layout != null && layout.getDisplayType() == displayType) {
            return layout;
        }
        return new NewsstandLayout(widthDp(metrics), displayType);
    }

    /** Width in dp; the context's metrics stand in for missing ones. */
    private int widthDp(DisplayMetrics metrics) {
        DisplayMetrics m = metrics != null ? metrics : context.getResources().getDisplayMetrics();
        float density = m.density > 0 ? m.density : 1f;
        return (int) (m.widthPixels / density);
    }
}
