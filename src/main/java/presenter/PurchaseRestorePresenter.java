package presenter;

/** Presenter of the purchase restore. */
public class PurchaseRestorePresenter {
}
