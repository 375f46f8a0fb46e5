package rx.subscriptions;

import java.util.concurrent.atomic.AtomicReference;

import rx.Subscription;
import rx.functions.Action0;

/**
 * Subscription that invokes {@link Action0} when unsubscribed.
 */
public final class ActionSubscription implements Subscription {
    /**
     * Sentinel stored in place of the action once unsubscribed; compared by identity, so no other
     * action may be this instance.
     */
    static final Action0 EMPTY_ACTION = new Action0() {
        @Override
        public void call() {
        }
    };

    final AtomicReference<Action0> action;

    public ActionSubscription() {
        // Starts with null, so isUnsubscribed() is false until unsubscribe() swaps in the
        // sentinel.
        action = new AtomicReference<Action0>();
    }

    private ActionSubscription(Action0 action) {
        this.action = new AtomicReference<Action0>(action);
    }

    /**
     * Creates an {@link ActionSubscription}.
     * @return an {@link ActionSubscription}.
     */
    public static ActionSubscription create() {
        return new ActionSubscription();
    }

    /**
     * Creates an {@link ActionSubscription}.
     * @param action the action to invoke when unsubscribed
     * @return an {@link ActionSubscription}.
     */
    public static ActionSubscription create(Action0 action) {
        return new ActionSubscription(action);
    }

    @Override
    public boolean isUnsubscribed() {
        return action.get() == EMPTY_ACTION;
    }

    @Override
    public void unsubscribe() {
        // Plain read first skips the atomic write when already unsubscribed.
        Action0 a = action.get();
        if (a != EMPTY_ACTION) {
            // getAndSet hands the previous action to exactly one caller, so the action runs at
            // most once even under concurrent unsubscribe calls.
            a = action.getAndSet(EMPTY_ACTION);
            // Null comes from the no-arg constructor or create(null); there is nothing to call.
            if (a != null && a != EMPTY_ACTION) {
                a.call();
            }
        }
    }
}
