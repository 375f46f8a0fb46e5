package h.y;

import h.a0.g_2;
import h.w.d.i_2;

/**
 * Keeps one value and lets subclasses veto a write in d or react to it in c.
 */
public abstract class b_2<V> implements c_2<Object, V> {
    private V a;

    protected abstract void c(g_2<?> property, V oldValue, V newValue);

    /**
     * Returning false makes a drop the new value and skip c.
     */
    protected boolean d(g_2<?> property, V oldValue, V newValue) {
        i_2.e(property, "property");
        return true;
    }

    public b_2(V initialValue) {
        this.a = initialValue;
    }

    /**
     * c runs only after the stored value has changed, so it sees the new value in place.
     */
    @Override
    public void a(Object thisRef, g_2<?> property, V value) {
        i_2.e(property, "property");
        V oldValue = this.a;
        if (d(property, oldValue, value)) {
            this.a = value;
            c(property, oldValue, value);
        }
    }

    @Override
    public V b(Object thisRef, g_2<?> property) {
        i_2.e(property, "property");
        return this.a;
    }
}
