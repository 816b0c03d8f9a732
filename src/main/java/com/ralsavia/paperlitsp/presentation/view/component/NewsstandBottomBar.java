package com.ralsavia.paperlitsp.presentation.view.component;

/** Bottom bar of the newsstand. */
public class NewsstandBottomBar {
}
