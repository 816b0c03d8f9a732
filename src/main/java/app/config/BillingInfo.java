package app.config;

import com.ralsavia.reader.util.JsonConfig;

/**
 * The "billingInfo" object of the "billing" section.
 */
public class BillingInfo extends JsonConfig<BillingInfo> {}
