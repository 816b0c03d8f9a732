package com.ralsavia.paperlitsp.presentation.view.fragment.inapprating;

/** Closing dialog after a bad in-app rating. */
public class InAppRatingBadPathEndDialog {
}
