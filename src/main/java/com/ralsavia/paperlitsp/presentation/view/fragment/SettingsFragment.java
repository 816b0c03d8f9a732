package com.ralsavia.paperlitsp.presentation.view.fragment;

/** Settings screen. */
public class SettingsFragment {
}
