package com.ralsavia.paperlitsp.presentation.view.component;

/** Sliding tab strip. */
public class SlidingTabLayout {
}
