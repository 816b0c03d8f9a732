package app.layout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * What a list needs to know of the display it is shown on: call prepare, then read the layout
 * manager that suits the display.
 */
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
