package h.t;

import java.util.Iterator;

/**
 * An iterator over ints: next boxes what b returns.
 */
public abstract class v implements Iterator<Integer> {
    @Override
    public final Integer next() {
        return b();
    }

    public abstract int b();
}
