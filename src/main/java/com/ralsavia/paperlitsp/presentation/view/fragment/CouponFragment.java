package com.ralsavia.paperlitsp.presentation.view.fragment;

/** Coupon screen. */
public class CouponFragment {
}
