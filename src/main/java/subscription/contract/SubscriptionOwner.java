package subscription.contract;

import com.yandex.div.core.view2.Releasable;

import java.util.List;

import disposable.Subscription;

// An owner of subscriptions that can close them all at once.
public interface SubscriptionOwner extends Releasable {
    void addSubscription(Subscription subscription);

    void closeAllSubscription();

    /**
     * SubscriptionList returns its own backing list here, so callers see later additions.
     */
    List getSubscriptions();
}
