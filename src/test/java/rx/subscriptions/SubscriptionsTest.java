package rx.subscriptions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import rx.Subscription;
import rx.exceptions.CompositeException;

/**
 * Checks the rx subscription containers. CompositeSubscription must unsubscribe its members on
 * remove, clear and its own unsubscribe, and gather their failures. ActionSubscription must run
 * its action only once, and ManagedSubscription must refuse null.
 */
public class SubscriptionsTest {
    @Test
    public void compositeUnsubscribesItsMembers() {
        CompositeSubscription composite = new CompositeSubscription();
        Subscription a = Subscriptions.create();
        Subscription b = Subscriptions.create();
        composite.add(a);
        composite.add(b);
        // Removing a member also unsubscribes it, rather than only dropping it.
        composite.remove(a);
        assertTrue(a.isUnsubscribed());
        // clear() unsubscribes the members but leaves the composite open. After its own
        // unsubscribe, a newly added member is unsubscribed at once and not kept.
        composite.clear();
        assertTrue(b.isUnsubscribed());
        assertFalse(composite.isUnsubscribed());
        composite.unsubscribe();
        Subscription late = Subscriptions.create();
        composite.add(late);
        assertTrue(late.isUnsubscribed());
        assertFalse(composite.hasSubscriptions());
    }

    @Test
    public void compositeThrowsAllFailuresAfterUnsubscribingEveryone() {
        CompositeSubscription composite = new CompositeSubscription();
        Subscription fine = Subscriptions.create();
        composite.add(Subscriptions.from(() -> { throw new IllegalStateException("a"); }));
        composite.add(fine);
        composite.add(Subscriptions.from(() -> { throw new IllegalStateException("b"); }));
        // Unsubscribing continues past a throwing member. The "fine" member between two failing
        // ones is still unsubscribed, and both failures come back in one CompositeException.
        CompositeException e = assertThrows(CompositeException.class, composite::unsubscribe);
        assertEquals(2, e.getExceptions().size());
        assertTrue(fine.isUnsubscribed());
    }

    @Test
    public void actionRunsOnceAndManagedRejectsNull() {
        AtomicInteger runs = new AtomicInteger();
        Subscription s = ActionSubscription.create(runs::incrementAndGet);
        assertFalse(s.isUnsubscribed());
        s.unsubscribe();
        // The second unsubscribe does nothing, so the counter stays at 1.
        s.unsubscribe();
        assertEquals(1, runs.get());
        assertTrue(s.isUnsubscribed());
        assertTrue(Subscriptions.empty().isUnsubscribed());

        ManagedSubscription managed = new ManagedSubscription();
        // A null member is refused with IllegalArgumentException rather than being stored.
        assertThrows(IllegalArgumentException.class, () -> managed.add(null));
        Subscription member = Subscriptions.create();
        managed.add(member);
        managed.unsubscribe();
        assertTrue(member.isUnsubscribed() && managed.isUnsubscribed());
    }
}
