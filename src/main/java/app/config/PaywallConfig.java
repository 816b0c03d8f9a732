package app.config;

import com.ralsavia.reader.util.JsonConfiguration;

import java.util.ArrayList;

/**
 * The "paywall" section.
 */
public class PaywallConfig extends JsonConfiguration<PaywallConfig> {

    /** One entry of the "receipts" list. */
    public static class Receipt extends JsonConfiguration<Receipt> {}

    /** A new list built from "receipts"; entries that are not objects are skipped. */
    public ArrayList<Receipt> getReceipts() {
        return getListForKey("receipts", Receipt::new);
    }

    public boolean isPaywallDisabled() {
        return getBooleanForKey("paywallDisabled");
    }

    public String getUrl() {
        return getStringForKey("url");
    }

    public String getReceiptsUrl() {
        return getStringForKey("receiptsUrl");
    }

    public String getProducts() {
        return getStringForKey("products");
    }

    public String getReaderUrl() {
        return getStringForKey("readerUrl");
    }
}
