package com.ralsavia.paperlitsp.presentation.sso;

/** Single sign-on login screen. */
public class SSOLoginFragment {
}
