package com.ralsavia.paperlitsp.presentation.view.fragment.inapprating;

/** In-app rating dialog. */
public class InAppRatingDialog {
}
