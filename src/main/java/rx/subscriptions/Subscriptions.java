package rx.subscriptions;

import rx.Subscription;
import rx.functions.Action0;

/**
 * Helper methods for creating {@link Subscription}s.
 */
public final class Subscriptions {
    /**
     * One shared instance; it holds no state, so every caller of empty() gets the same object.
     */
    private static final EmptySubscription EMPTY = new EmptySubscription();

    /**
     * Creates and returns a {@link Subscription} that invokes the given {@link Action0} when unsubscribed.
     * @param action the {@link Action0} to call when unsubscribed
     * @return {@link Subscription}
     */
    public static Subscription from(final Action0 action) {
        return ActionSubscription.create(action);
    }

    /**
     * Subscription with no action: reports unsubscribed only after unsubscribe() is called, and
     * then runs nothing.
     */
    public static Subscription create() {
        return ActionSubscription.create();
    }

    /**
     * The form RxJava's own operators and schedulers call; the same as {@link #from(Action0)}.
     */
    public static Subscription create(final Action0 action) {
        return from(action);
    }

    /**
     * The form RxJava's own operators and schedulers call; the same as {@link #empty()}.
     */
    public static Subscription unsubscribed() {
        return EMPTY;
    }

    /**
     * An unsubscribed instance of {@link Subscription}.
     * @return an unsubscribed instance of {@link Subscription}.
     */
    public static Subscription empty() {
        return EMPTY;
    }

    /**
     * Always reports unsubscribed; unsubscribe() has no effect.
     */
    static final class EmptySubscription implements Subscription {
        @Override
        public boolean isUnsubscribed() {
            return true;
        }

        @Override
        public void unsubscribe() {
        }
    }
}
