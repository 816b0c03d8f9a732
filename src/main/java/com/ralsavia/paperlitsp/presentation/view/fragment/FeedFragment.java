package com.ralsavia.paperlitsp.presentation.view.fragment;

/** Feed screen. */
public class FeedFragment {
}
