package app.config;

import android.content.Context;

import com.ralsavia.android.operanews.R;

/** Resolves the string resources of the home tabs to titles and tab ids. */
public class StringResolver {

    /** The title of the bookmarks tab. */
    public int getTabTitleResId(Context context) {
        return R.string.sp_tab_bookmarks;
    }

    /** The tab id of a title: R.id.tab_bookmarks for the bookmarks title, else the title itself. */
    public int getTabResourceId(int titleResId) {
        return titleResId == R.string.sp_tab_bookmarks ? R.id.tab_bookmarks : titleResId;
    }

    /** The tab id of a page title; -1 (no title) stays -1. */
    public int resolve(int titleResId) {
        return titleResId == -1 ? -1 : getTabResourceId(titleResId);
    }
}
