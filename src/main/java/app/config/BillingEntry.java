package app.config;

import com.ralsavia.reader.util.JsonConfig;

/**
 * One named object of the "billing" section.
 */
public class BillingEntry extends JsonConfig<BillingEntry> {}
