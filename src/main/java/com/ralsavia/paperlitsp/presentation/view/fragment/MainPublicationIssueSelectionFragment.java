package com.ralsavia.paperlitsp.presentation.view.fragment;

/** Issue selection of the main publication. */
public class MainPublicationIssueSelectionFragment {
}
