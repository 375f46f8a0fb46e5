package h.y;

import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps one value and lets subclasses veto a write in d or react to it in c.
 */
public abstract class b_2<V> implements c_2<Object, V> {
    private V a;

    protected abstract void c(KProperty<?> property, V oldValue, V newValue);

    /**
     * Returning false makes a drop the new value and skip c.
     */
    protected boolean d(KProperty<?> property, V oldValue, V newValue) {
        Intrinsics.checkNotNullParameter(property, "property");
        return true;
    }

    public b_2(V initialValue) {
        this.a = initialValue;
    }

    /**
     * c runs only after the stored value has changed, so it sees the new value in place.
     */
    @Override
    public void a(Object thisRef, KProperty<?> property, V value) {
        Intrinsics.checkNotNullParameter(property, "property");
        V oldValue = this.a;
        if (d(property, oldValue, value)) {
            this.a = value;
            c(property, oldValue, value);
        }
    }

    @Override
    public V b(Object thisRef, KProperty<?> property) {
        Intrinsics.checkNotNullParameter(property, "property");
        return this.a;
    }
}
