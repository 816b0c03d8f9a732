package presenter;

/** Presenter of the product prices. */
public class ProductPricePresenter {
}
