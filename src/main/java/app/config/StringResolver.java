package app.config;

import android.content.Context;

import com.ralsavia.android.operanews.R;

/**
 * Resolves the string resources of the home tabs: the bookmarks tab's title, and the tab id that
 * belongs to a title.
 */
public class StringResolver {

    /** The title of the bookmarks tab. */
    public int getTabTitleResId(Context context) {
        return R.string.sp_tab_bookmarks;
    }

    /**
     * The id of the tab a title belongs to: the bookmarks title gives R.id.tab_bookmarks, any
     * other title is its own tab id.
     */
    public int getTabResourceId(int titleResId) {
        return titleResId == R.string.sp_tab_bookmarks ? R.id.tab_bookmarks : titleResId;
    }

    /**
     * The tab id of a page title; -1 (a page without a title) stays -1.
     */
    public int resolve(int titleResId) {
        return titleResId == -1 ? -1 : getTabResourceId(titleResId);
    }
}
