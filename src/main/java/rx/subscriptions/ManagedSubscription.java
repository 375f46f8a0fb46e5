package rx.subscriptions;

import rx.Subscription;
import rx.internal.util.SubscriptionList;

/**
 * Subscription that unsubscribes all added subscriptions together.
 */
public final class ManagedSubscription implements Subscription {

    /**
     * All adding and unsubscribing is delegated to this list.
     */
    final SubscriptionList subscriptions = new SubscriptionList();

    /**
     * Creates an {@link ManagedSubscription}.
     */
    public ManagedSubscription() {
    }

    /**
     * Adds new {@link Subscription} to manage.
     *
     * @throws IllegalArgumentException  if {@code subscription} is {@code null}
     */
    public void add(Subscription subscription) {
        // Null is rejected up front with IllegalArgumentException rather than passed on to the
        // list.
        if(subscription == null) {
            throw new IllegalArgumentException("Subscription can not be null");
        }
        subscriptions.add(subscription);
    }

    @Override
    public boolean isUnsubscribed() {
        return subscriptions.isUnsubscribed();
    }

    @Override
    public void unsubscribe() {
        subscriptions.unsubscribe();
    }
}
