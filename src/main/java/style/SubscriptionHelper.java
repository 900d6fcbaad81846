package style;

import java.util.List;

import disposable.Subscription;
import subscription.contract.SubscriptionOwner;

/**
 * The shared bodies of SubscriptionOwner's methods, working on the owner's own list.
 */
public final class SubscriptionHelper {
    private SubscriptionHelper() {
    }

    /**
     * Adds the subscription to the owner's list; null is ignored.
     */
    public static void addSubscription(SubscriptionOwner owner, Subscription subscription) {
        if (subscription != null) {
            owner.getSubscriptions().add(subscription);
        }
    }

    /**
     * Closes every subscription of the owner, in the order added, and empties the list.
     */
    public static void closeAllSubscription(SubscriptionOwner owner) {
        List subscriptions = owner.getSubscriptions();
        for (Object subscription : subscriptions) {
            ((Subscription) subscription).close();
        }
        subscriptions.clear();
    }
}
