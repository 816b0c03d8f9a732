package store;

import billing.BillingService;
import dagger.internal.InjectedFieldSignature;

/** Sets the injected fields of {@link StoreView}, as dagger generates it. */
public final class StoreView_MembersInjector {

  private StoreView_MembersInjector() {
  }

  @InjectedFieldSignature("store.StoreView.billingService")
  public static void injectBillingService(StoreView instance, BillingService billingService) {
    instance.billingService = billingService;
  }
}
