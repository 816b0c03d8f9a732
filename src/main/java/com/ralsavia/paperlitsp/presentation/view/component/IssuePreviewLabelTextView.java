package com.ralsavia.paperlitsp.presentation.view.component;

/** Label of an issue preview. */
public class IssuePreviewLabelTextView {
}
