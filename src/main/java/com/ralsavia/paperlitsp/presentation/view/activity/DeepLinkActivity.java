package com.ralsavia.paperlitsp.presentation.view.activity;

/** Activity that opens deep links. */
public class DeepLinkActivity {
}
