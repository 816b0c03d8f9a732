// Stand-in for the billing service BillingSPService, which is not rebuilt here. It answers unpaid:
// it holds no transactions, except those a test adds itself through addTransaction, and it records
// the activity results it is handed.
package com.ralsavia.billing.services;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * Billing service stand-in: no purchases unless a test adds one; activity results are recorded.
 */
public class BillingSPService {

    private final List<String> transactions = new ArrayList<>();
    private final List<int[]> activityResults = new ArrayList<>();

    public BillingSPService() {
    }

    /**
     * The purchased product and issue ids: none, unless a test added some.
     */
    public synchronized List<String> getTransactions() {
        return new ArrayList<>(transactions);
    }

    /**
     * For tests only: records a purchase of the given product or issue id.
     */
    public synchronized void addTransaction(String id) {
        transactions.add(id);
    }

    /**
     * Records the request and result codes of an activity result.
     */
    public synchronized void handleActivityResult(int requestCode, int resultCode, Intent data) {
        activityResults.add(new int[]{requestCode, resultCode});
    }

    /**
     * The recorded {requestCode, resultCode} pairs, oldest first.
     */
    public synchronized List<int[]> getActivityResults() {
        return new ArrayList<>(activityResults);
    }
}
