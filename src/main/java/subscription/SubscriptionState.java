package subscription;

/** State of the subscriptions. */
public class SubscriptionState {
}
