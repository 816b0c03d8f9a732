package store;

import billing.BillingService;
import javax.inject.Inject;

/** Store view of the reader. */
public class StoreView {

    @Inject
    public BillingService billingService;
}
