package com.ralsavia.paperlitsp.presentation.view.fragment;

/** Tabbed container of the newsstand. */
public class NewstandTabbedContainerFragment {
}
