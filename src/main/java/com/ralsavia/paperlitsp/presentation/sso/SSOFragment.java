package com.ralsavia.paperlitsp.presentation.sso;

/** Single sign-on screen. */
public class SSOFragment {
}
