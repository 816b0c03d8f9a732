package com.ralsavia.paperlitsp.presentation.view.paywall;

/** Paywall dialog. */
public class PaywallDialogFragment {
}
