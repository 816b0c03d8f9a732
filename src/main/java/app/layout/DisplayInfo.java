package app.layout;

import androidx.recyclerview.widget.RecyclerView;

/** The display a list is shown on: prepare, then read the layout manager that suits it. */
public abstract class DisplayInfo {

    /** The two kinds of display the app lays out for. */
    public enum DisplayType {
        DISPLAY_PHONE,
        DISPLAY_TABLET
    }

    /** Reads the display; must run before getLayoutManager. */
    public abstract void prepare();

    /** The layout manager for the display, null before prepare. */
    public abstract RecyclerView.LayoutManager getLayoutManager();
}
