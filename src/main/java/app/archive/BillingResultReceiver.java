/*
 * Refreshes the purchase state of the issue shown by an issue-details fragment when a billing
 * broadcast reports a transaction result. Broadcasts whose transactionResult flag is false or
 * missing are ignored. Otherwise the fragment's current issue is updated from the purchased
 * transactions and the fragment redraws.
 */
package app.archive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ralsavia.paperlitcore.domain.PurchasedTransactionList;
import com.ralsavia.paperlitsp.presentation.view.fragment.IssueDetailsFragment;
import com.ralsavia.reader.model.IssueModel;

import billing.PurchasedTransactions;

import app.config.AppConfiguration;

import app.purchasestate.IssuePurchaseUpdater;

public class BillingResultReceiver extends BroadcastReceiver {

    private final IssueDetailsFragment fragment;
    private final AppConfiguration state;
    private PurchasedTransactions purchaseProvider;

    public BillingResultReceiver(IssueDetailsFragment fragment, AppConfiguration ppState, PurchasedTransactions purchaseProvider) {
        this.fragment = fragment;
        this.state = ppState;
        this.purchaseProvider = purchaseProvider;
    }

    private void refreshIssue(IssueModel i) {

        // With no issue on the fragment nothing is updated and the UI is not redrawn.
        if (i != null) {
            // A new updater is built on each call from the provider's current transactions, so
            // purchases made after this receiver was created are seen.
            IssuePurchaseUpdater updateProvider = new IssuePurchaseUpdater(state, new PurchasedTransactionList(purchaseProvider.getTransactions()));
            updateProvider.update(i);

            fragment.updateUI();
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        if (!intent.getBooleanExtra("BillingService.transactionResult", false)) {
            return;
        }
        refreshIssue(fragment.getIssue());
    }
}
