package com.ralsavia.paperlitsp.presentation.view.fragment;

/** List of the apps. */
public class SPAppListFragment {
}
