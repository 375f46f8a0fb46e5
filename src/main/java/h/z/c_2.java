package h.z;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * An inclusive int range with step 1.
 */
public final class c_2 extends h.z.a {
    public static final a g = new a(null);
    /**
     * Start 1 and end 0 give the shared empty range.
     */
    private static final c_2 f = new c_2(1, 0);

    public static final class a {
        private a() {
        }

        public a(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final c_2 a() {
            return c_2.e();
        }
    }

    public c_2(int start, int endInclusive) {
        super(start, endInclusive, 1);
    }

    public static final c_2 e() {
        return f;
    }

    public Integer g() {
        return Integer.valueOf(a());
    }

    public Integer f() {
        return Integer.valueOf(b());
    }

    /**
     * True when the start is above the end, as with 1..0.
     */
    @Override
    public boolean isEmpty() {
        return a() > b();
    }

    /**
     * All empty ranges are equal whatever their bounds, so 5..3 equals 1..0.
     */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof c_2)) {
            return false;
        }
        if (isEmpty() && ((c_2) other).isEmpty()) {
            return true;
        }
        if (a() == ((c_2) other).a() && b() == ((c_2) other).b()) {
            return true;
        }
        return false;
    }

    /**
     * Every empty range hashes to -1, which keeps hashCode in step with equals.
     */
    @Override
    public int hashCode() {
        if (!isEmpty()) {
            return (a() * 31) + b();
        }
        return -1;
    }

    @Override
    public String toString() {
        // Shows the raw bounds even when empty, for example "1..0".
        return a() + ".." + b();
    }
}
