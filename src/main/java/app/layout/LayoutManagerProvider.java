package app.layout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Hands out the layout manager of a list, and lets go of what it holds when the list goes away.
 */
public interface LayoutManagerProvider {

    RecyclerView.LayoutManager getLayoutManager();

    void release();
}
