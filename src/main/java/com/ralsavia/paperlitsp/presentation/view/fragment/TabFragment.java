package com.ralsavia.paperlitsp.presentation.view.fragment;

/** Tab of a tabbed screen. */
public class TabFragment {
}
