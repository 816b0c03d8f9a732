package billing;

import com.ralsavia.billing.services.BillingSPService;

import java.util.ArrayList;
import java.util.List;

/**
 * The purchases the billing service knows, read anew on each call.
 */
public class PurchasedTransactions {

    private final BillingSPService service;

    public PurchasedTransactions(BillingSPService service) {
        this.service = service;
    }

    /**
     * The purchased product and issue ids; empty without a service.
     */
    public List<String> getTransactions() {
        return service == null ? new ArrayList<>() : new ArrayList<>(service.getTransactions());
    }
}
