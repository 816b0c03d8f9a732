package billing;

/**
 * The billing service handle that the store view is given.
 */
public class BillingService {
}
