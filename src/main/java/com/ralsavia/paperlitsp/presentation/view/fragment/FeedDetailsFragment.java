package com.ralsavia.paperlitsp.presentation.view.fragment;

/** Feed details screen. */
public class FeedDetailsFragment {
}
