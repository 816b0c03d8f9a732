package com.ralsavia.paperlitsp.presentation.view.activity;

/** The tabs of the home screen. */
public final class HomeTabs {

    private HomeTabs() {
    }

    /** The kinds of tab. */
    public enum TabType {
        BOOKMARK
    }
}
