package handler;

import com.ralsavia.paperlitcore.domain.PurchasedTransactionList;
import com.ralsavia.reader.model.IssueModel;

import app.config.AppConfiguration;
import app.purchasestate.IssuePurchaseUpdater;

/**
 * Recomputes the issue's purchase status from the purchased transactions.
 */
public class PurchaseModelHandler implements ModelHandler {

    private final IssuePurchaseUpdater updater;

    public PurchaseModelHandler(AppConfiguration configuration, PurchasedTransactionList transactions) {
        this.updater = new IssuePurchaseUpdater(configuration, transactions);
    }

    @Override
    public void handle(IssueModel model) {
        updater.update(model);
    }
}
