package presenter;

/** Presenter of the coupons. */
public class CouponPresenter {
}
