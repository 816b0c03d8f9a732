package com.ralsavia.paperlitsp.presentation.view.component;

/** List of covers. */
public class CoverListView {

    /** Holder of one cover of the list. */
    public static class ItemViewHolder {
    }
}
