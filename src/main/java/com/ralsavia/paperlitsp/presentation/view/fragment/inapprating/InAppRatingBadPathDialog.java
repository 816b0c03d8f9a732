package com.ralsavia.paperlitsp.presentation.view.fragment.inapprating;

/** In-app rating dialog for a bad rating. */
public class InAppRatingBadPathDialog {
}
