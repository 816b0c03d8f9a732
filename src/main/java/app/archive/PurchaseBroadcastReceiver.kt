/*
 * Base receiver that applies a purchase broadcast to the issue shown in an IssueDetailsFragment.
 * Subclasses decide through shouldUpdate whether the extras concern that issue, and they supply
 * the status to set. If that status is NULL, the issue then goes through a model handler, and the
 * fragment is redrawn either way.
 */
package app.archive

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.config.AppConfiguration
import billing.PurchasedTransactions
import com.ralsavia.paperlitcore.domain.PurchasedTransactionList
import com.ralsavia.paperlitsp.presentation.view.fragment.IssueDetailsFragment
import com.ralsavia.reader.model.IssueModel
import handler.ModelHandler
import handler.NoOpModelHandler
import handler.PurchaseModelHandler
import purchase.PurchaseStatus

abstract class PurchaseBroadcastReceiver(
        private val issueDetailsFragment: IssueDetailsFragment,
        private val configuration: AppConfiguration,
        private val purchasedTransactions: PurchasedTransactions
) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val extras = intent.extras
        if (extras != null) {
            val issue = issueDetailsFragment.getIssueModel()
            // Nothing happens when the intent has no extras or the fragment holds no issue.
            if (issue != null && shouldUpdate(extras, issue)) {
                issue.setPurchaseStatus(newStatus)
                if (issue.getPurchaseStatus() == PurchaseStatus.NULL) {
                    processModel(issue)
                }
                issueDetailsFragment.updateUI()
            }
        }
    }

    private fun processModel(model: IssueModel) {
        val handler = createHandler()
        handler.handle(model)
    }

    private fun createHandler(): ModelHandler {
        // With billing ready no handling is done. Otherwise PurchaseModelHandler gets the
        // configuration and the currently stored transactions.
        return if (configuration.isBillingReady) {
            NoOpModelHandler()
        } else PurchaseModelHandler(
            configuration,
            PurchasedTransactionList(
                purchasedTransactions.getTransactions()
            )
        )
    }

    abstract fun shouldUpdate(extras: Bundle, issue: IssueModel): Boolean

    abstract val newStatus: PurchaseStatus
}
