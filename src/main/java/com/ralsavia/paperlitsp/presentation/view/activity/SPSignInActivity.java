package com.ralsavia.paperlitsp.presentation.view.activity;

/** Sign-in activity. */
public class SPSignInActivity {
}
