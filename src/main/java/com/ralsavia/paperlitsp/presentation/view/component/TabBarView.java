package com.ralsavia.paperlitsp.presentation.view.component;

/** Tab bar of the home. */
public class TabBarView {
}
