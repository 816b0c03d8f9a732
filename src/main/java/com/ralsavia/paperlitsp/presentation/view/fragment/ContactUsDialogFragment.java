package com.ralsavia.paperlitsp.presentation.view.fragment;

/** Contact-us dialog. */
public class ContactUsDialogFragment {
}
