package com.ralsavia.paperlitsp.presentation.sso;

/** Single sign-on profile screen. */
public class SSOProfileFragment {
}
