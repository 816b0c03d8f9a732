package com.ralsavia.paperlitsp.presentation.view.fragment;

/** Login screen. */
public class SPLoginFragment {
}
