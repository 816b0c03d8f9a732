package com.ralsavia.paperlitsp.presentation.view.component;

/** Cover of an issue. */
public class IssueCoverView {
}
