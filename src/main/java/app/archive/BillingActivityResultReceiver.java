/*
 * Forwards an activity result that arrives as a broadcast to the billing service. The request and
 * result codes come from the intent extras and default to 0 when absent, and the whole intent is
 * passed along; a null intent, context or service does nothing.
 */
package app.archive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ralsavia.billing.services.BillingSPService;

public class BillingActivityResultReceiver extends BroadcastReceiver {

    private BillingSPService service;

    public BillingActivityResultReceiver(BillingSPService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        if (intent == null || context == null || service == null) {
            return;
        }

        int reqCode = intent.getIntExtra("Activity.Result.reqcode", 0);
        int resCode = intent.getIntExtra("Activity.Result.rescode", 0);
        service.handleActivityResult(reqCode, resCode, intent);
    }
}
