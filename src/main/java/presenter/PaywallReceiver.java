package presenter;

import app.archive.MagazineFlowFragment;
import app.config.AppConfiguration;
import billing.PurchasedTransactions;
import magazine.TransactionUpdatedReceiver;

/**
 * On "PaywallTransactionUpdatedReceiver.purchasedCompleted", hands the shown issues bought
 * through the paywall, marked PURCHASED, to the fragment, as TransactionUpdatedReceiver does.
 */
public class PaywallReceiver extends TransactionUpdatedReceiver {

    /** Receives the issues whose purchase state changed. */
    public interface Listener extends TransactionUpdatedReceiver.Listener {
    }

    public PaywallReceiver(MagazineFlowFragment fragment, AppConfiguration configuration,
            PurchasedTransactions purchasedTransactions) {
        super(fragment, configuration, purchasedTransactions);
    }
}
