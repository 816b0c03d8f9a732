package com.ralsavia.paperlitsp.presentation.view.activity;

/** Splash screen activity. */
public class SPSplashScreenActivity {
}
