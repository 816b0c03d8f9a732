package com.ralsavia.paperlitsp.presentation.view.fragment;

/** Table of contents dialog. */
public class SPTableOfContentsDialogFragment {
}
