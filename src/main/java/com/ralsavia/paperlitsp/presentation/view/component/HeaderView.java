package com.ralsavia.paperlitsp.presentation.view.component;

/** Header of a list screen. */
public class HeaderView {
}
