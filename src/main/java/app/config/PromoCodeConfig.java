package app.config;

import com.ralsavia.reader.util.JsonConfig;

/**
 * The "coupons" or "dpmPromoCodes" object of the "billing" section. The promo type is null until
 * set.
 */
public class PromoCodeConfig extends JsonConfig<PromoCodeConfig> {

    private PromoType promoType;

    public PromoType getPromoType() {
        return promoType;
    }

    public void setPromoType(PromoType promoType) {
        this.promoType = promoType;
    }

    public String getConfig() {
        return getStringForKey("config");
    }
}
