package h.z;

import java.util.Iterator;

/**
 * Ints from first to last in steps of step; a() is the first value and b() the last.
 */
public class a implements Iterable<Integer> {
    public static final Companion e = new Companion();
    private final int first;
    private final int last;
    private final int step;

    public static final class Companion {
        private Companion() {
        }

        public final a a(int first, int last, int step) {
            return new a(first, last, step);
        }
    }

    public a(int first, int last, int step) {
        this.first = first;
        this.last = last;
        this.step = step;
    }

    public final int a() {
        return first;
    }

    public final int b() {
        return last;
    }

    public boolean isEmpty() {
        return step > 0 ? first > last : first < last;
    }

    @Override
    public Iterator<Integer> iterator() {
        return new b_2(first, last, step);
    }
}
