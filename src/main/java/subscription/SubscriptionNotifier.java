package subscription;

/** Notifies subscription changes. */
public class SubscriptionNotifier {
}
