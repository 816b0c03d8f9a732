package com.ralsavia.paperlitsp.presentation.view.fragment;

/** Page of a paged screen. */
public class PageFragment {
}
