package com.ralsavia.paperlitsp.presentation.view.component;

/** Title of a screen. */
public class TitleView {
}
