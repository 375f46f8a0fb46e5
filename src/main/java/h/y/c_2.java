package h.y;

import h.a0.g_2;

/**
 * Read and write access to a value tied to an owner object and a property.
 */
public interface c_2<T, V> {
    V b(T thisRef, g_2<?> property);

    void a(T thisRef, g_2<?> property, V value);
}
