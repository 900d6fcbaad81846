/*
 * Keeps subscriptions in a raw ArrayList and delegates adding and closing to SubscriptionHelper,
 * passing this owner. release and closeAllSubscription make the same call.
 */
package subscription;

import java.util.ArrayList;
import java.util.List;

import disposable.Subscription;
import style.SubscriptionHelper;
import subscription.contract.SubscriptionOwner;

// Keeps a list of subscriptions; releasing it closes all of them.
public final class SubscriptionList implements SubscriptionOwner {
    public final ArrayList subscriptions = new ArrayList();

    @Override
    public final void addSubscription(Subscription subscription) {
        SubscriptionHelper.addSubscription(this, subscription);
    }

    @Override
    public final void closeAllSubscription() {
        SubscriptionHelper.closeAllSubscription(this);
    }

    @Override
    public final List getSubscriptions() {
        // Returns the live list rather than a copy, so changes made by a caller alter this owner's
        // list.
        return this.subscriptions;
    }

    @Override
    public final void release() {
        // release, required by Releasable, closes all subscriptions exactly as
        // closeAllSubscription does.
        SubscriptionHelper.closeAllSubscription(this);
    }
}
