package com.ralsavia.paperlitsp.presentation.view.component;

/** Toolbar of the app screens. */
public class CustomToolbar {
}
