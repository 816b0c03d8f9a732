package com.ralsavia.paperlitsp.presentation.view.component;

/** Button showing a price. */
public class PriceButton {
}
