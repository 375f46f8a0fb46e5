package h.y;

import kotlin.reflect.KProperty;

/**
 * Read and write access to a value tied to an owner object and a property.
 */
public interface c_2<T, V> {
    V b(T thisRef, KProperty<?> property);

    void a(T thisRef, KProperty<?> property, V value);
}
