package com.ralsavia.paperlitsp.presentation.view.component;

/** Text of an issue preview. */
public class IssuePreviewTextView {
}
