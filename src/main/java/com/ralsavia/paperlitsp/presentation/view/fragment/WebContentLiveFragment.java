package com.ralsavia.paperlitsp.presentation.view.fragment;

/** Live web content screen. */
public class WebContentLiveFragment {
}
