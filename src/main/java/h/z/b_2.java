package h.z;

import h.t.v;

import java.util.NoSuchElementException;

public final class b_2 extends v {
    private final int b;
    private boolean c;
    private int d;
    private final int e;

    /**
     * Stops by testing equality with last, so last must be reachable from first in whole steps.
     */
    public b_2(int first, int last, int step) {
        this.e = step;
        this.b = last;
        // An empty progression starts at its last value with nothing left to return.
        this.c = step > 0 ? first <= last : first >= last;
        this.d = this.c ? first : this.b;
    }

    @Override
    public boolean hasNext() {
        return this.c;
    }

    /**
     * Returns last exactly once, then clears c; a further call throws NoSuchElementException.
     */
    @Override
    public int b() {
        int value = this.d;
        if (value == this.b) {
            if (this.c) {
                this.c = false;
            } else {
                throw new NoSuchElementException();
            }
        } else {
            // Moves on only while value differs from last, so the progression never steps past
            // last.
            this.d = this.e + value;
        }
        return value;
    }
}
