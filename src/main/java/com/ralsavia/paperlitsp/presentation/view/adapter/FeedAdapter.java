package com.ralsavia.paperlitsp.presentation.view.adapter;

/** Adapter of the feed list. */
public class FeedAdapter {
}
