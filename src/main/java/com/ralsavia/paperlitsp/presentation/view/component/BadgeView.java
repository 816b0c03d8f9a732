package com.ralsavia.paperlitsp.presentation.view.component;

/** Badge shown on a cover. */
public class BadgeView {
}
