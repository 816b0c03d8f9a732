package com.ralsavia.paperlitsp.presentation.view.activity;

/** Base of the app activities. */
public class BaseActivity {
}
