package app.config;

/**
 * Where the promo code settings came from: "coupons" or "dpmPromoCodes".
 */
public enum PromoType {
    DEFAULT,
    DPM_PROMO_CODE
}
