package com.ralsavia.paperlitsp.presentation.view.component;

/** List of issues. */
public class IssueListView {
}
