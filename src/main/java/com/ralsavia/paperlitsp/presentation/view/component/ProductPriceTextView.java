package com.ralsavia.paperlitsp.presentation.view.component;

/** Text showing a product price. */
public class ProductPriceTextView {
}
