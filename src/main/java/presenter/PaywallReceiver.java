package presenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ralsavia.paperlitcore.domain.PurchasedTransactionList;
import com.ralsavia.reader.model.IssueModel;

import java.util.List;

import app.archive.MagazineFlowFragment;
import app.config.AppConfiguration;
import billing.PurchasedTransactions;
import magazine.IssueListMerger;

/**
 * On "PaywallTransactionUpdatedReceiver.purchasedCompleted", hands the shown issues bought
 * through the paywall, marked PURCHASED, to the fragment.
 */
public class PaywallReceiver extends BroadcastReceiver {

    /** Receives the issues whose purchase state changed. */
    public interface Listener {
        void onIssuesChanged(List<IssueModel> changedIssues);
    }

    private final MagazineFlowFragment fragment;
    private final AppConfiguration configuration;
    private final PurchasedTransactions purchasedTransactions;

    public PaywallReceiver(MagazineFlowFragment fragment, AppConfiguration configuration,
            PurchasedTransactions purchasedTransactions) {
        this.fragment = fragment;
        this.configuration = configuration;
        this.purchasedTransactions = purchasedTransactions;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        PurchasedTransactionList transactions = new PurchasedTransactionList(purchasedTransactions.getTransactions());
        List<IssueModel> changed = new IssueListMerger(configuration, transactions).findPurchased(fragment.getIssueList());
        if (!changed.isEmpty()) {
            fragment.onIssuesChanged(changed);
        }
    }
}
