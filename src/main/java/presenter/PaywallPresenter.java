package presenter;

/** Presenter of the paywall. */
public class PaywallPresenter {
}
