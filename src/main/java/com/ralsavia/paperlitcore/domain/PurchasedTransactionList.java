package com.ralsavia.paperlitcore.domain;

import java.util.ArrayList;
import java.util.List;

/**
 * The ids of the purchased products and issues, as the billing service listed them.
 */
public class PurchasedTransactionList {

    private final List<String> transactions;

    public PurchasedTransactionList(List<String> transactions) {
        this.transactions = transactions == null ? new ArrayList<>() : new ArrayList<>(transactions);
    }

    public boolean contains(String issueId) {
        return issueId != null && transactions.contains(issueId);
    }
}
