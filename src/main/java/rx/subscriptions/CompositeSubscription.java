package rx.subscriptions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rx.Subscription;
import rx.exceptions.Exceptions;

/**
 * Subscription that represents a group of Subscriptions that are unsubscribed together.
 */
public final class CompositeSubscription implements Subscription {

    /**
     * Guarded by this; created lazily on first add and set back to null by clear() and
     * unsubscribe().
     */
    private Set<Subscription> subscriptions;
    /**
     * Volatile so the fast-path checks outside the lock see the flag set under the lock.
     */
    private volatile boolean unsubscribed;

    /**
     * Every subscription is unsubscribed even if earlier ones throw; failures are collected and
     * thrown together afterwards. Null means nothing to do.
     */
    private static void unsubscribeAll(Collection<Subscription> list) {
        if (list == null) {
            return;
        }
        List<Throwable> es = null;
        for (Subscription s: list) {
            try {
                s.unsubscribe();
            } catch (Throwable e) {
                if (es == null) {
                    es = new ArrayList<Throwable>();
                }
                es.add(e);
            }
        }
        Exceptions.throwIfAny(es);
    }

    /**
     * Adds a new {@link Subscription} to this {@code CompositeSubscription} if the
     * {@code CompositeSubscription} is not yet unsubscribed. If the
     * {@code CompositeSubscription} <em>is</em> unsubscribed, {@code add} will
     * indicate this by explicitly unsubscribing the new {@code Subscription} as
     * well.
     *
     * @param s
     *            the {@link Subscription} to add
     */
    public void add(Subscription s) {
        // Already-unsubscribed subscriptions are dropped rather than stored. A null argument
        // throws NullPointerException here.
        if(s.isUnsubscribed()) {
            return;
        }
        if (!unsubscribed) {
            synchronized (this) {
                // Rechecked under the lock because unsubscribe() may have run between the volatile
                // read and acquiring the lock.
                if (!unsubscribed) {
                    if (subscriptions == null) {
                        // A set, so adding the same subscription twice stores it once and remove()
                        // unsubscribes it once.
                        subscriptions = new HashSet<Subscription>(4);
                    }
                    subscriptions.add(s);
                    return;
                }
            }
        }
        // call after leaving the synchronized block so we're not holding a lock while executing this
        s.unsubscribe();
    }

    /**
     * Removes a {@link Subscription} from this {@code CompositeSubscription},
     * and unsubscribes the {@link Subscription}.
     *
     * @param s
     *            the {@link Subscription} to remove
     */
    public void remove(Subscription s) {
        if (!unsubscribed) {
            boolean unsubscribe = false;
            synchronized (this) {
                if (unsubscribed || subscriptions == null) {
                    return;
                }
                // Only a subscription that was actually held is unsubscribed; removing an unknown
                // one does nothing.
                unsubscribe = subscriptions.remove(s);
            }
            if (unsubscribe) {
                // if we removed successfully we then need to call unsubscribe on it
                s.unsubscribe();
            }
        }
    }

    /**
     * Unsubscribes any subscriptions that are currently part of this {@code CompositeSubscription} and remove
     * them from the {@code CompositeSubscription} so that the {@code CompositeSubscription} is empty.
     */
    public void clear() {
        if (!unsubscribed) {
            Set<Subscription> list;
            synchronized (this) {
                if (unsubscribed || subscriptions == null) {
                    return;
                }
                // The set is swapped out under the lock and unsubscribed outside it. Unlike
                // unsubscribe(), the composite stays usable for later adds.
                list = subscriptions;
                subscriptions = null;
            }
            // we will only get here if we successfully set subscriptions to null inside the above synchronized block
            unsubscribeAll(list);
        }
    }

    @Override
    public boolean isUnsubscribed() {
        return unsubscribed;
    }

    @Override
    public void unsubscribe() {
        if (!unsubscribed) {
            Set<Subscription> list;
            synchronized (this) {
                if (unsubscribed) {
                    return;
                }
                // Set before the lock is released, so any later add() unsubscribes its argument
                // instead of storing it.
                unsubscribed = true;
                list = subscriptions;
                subscriptions = null;
            }
            // we will only get here if we successfully set done == true and subscriptions to null inside the above synchronized block
            unsubscribeAll(list);
        }
    }

    /**
     * Returns true if this composite is not unsubscribed and contains subscriptions.
     * @return {@code true} if this composite is not unsubscribed and contains subscriptions.
     */
    public boolean hasSubscriptions() {
        if (!unsubscribed) {
            synchronized (this) {
                return !unsubscribed && subscriptions != null && !subscriptions.isEmpty();
            }
        }
        return false;
    }
}
