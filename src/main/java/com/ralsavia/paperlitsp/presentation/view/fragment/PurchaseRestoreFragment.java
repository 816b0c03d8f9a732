package com.ralsavia.paperlitsp.presentation.view.fragment;

/** Purchase restore screen. */
public class PurchaseRestoreFragment {
}
