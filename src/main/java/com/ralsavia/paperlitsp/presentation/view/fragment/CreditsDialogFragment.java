package com.ralsavia.paperlitsp.presentation.view.fragment;

/** Credits dialog. */
public class CreditsDialogFragment {
}
