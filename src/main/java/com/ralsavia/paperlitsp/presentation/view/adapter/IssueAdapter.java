package com.ralsavia.paperlitsp.presentation.view.adapter;

/** Adapter of an issue list. */
public class IssueAdapter {
}
