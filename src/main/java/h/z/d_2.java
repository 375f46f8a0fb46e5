package h.z;

/**
 * Forwards each call to the helpers in f_2.
 */
public final class d_2 extends f_2 {
    public static int a(int a, int b) {
        return f_2.a(a, b);
    }

    public static int b(int a, int b) {
        return f_2.b(a, b);
    }

    public static int c(int $this$coerceIn, int minimumValue, int maximumValue) {
        return f_2.c($this$coerceIn, minimumValue, maximumValue);
    }

    public static a d(int $this$downTo, int to) {
        return f_2.d($this$downTo, to);
    }

    /**
     * Leaves out the end value, so e(0, 3) covers 0, 1 and 2.
     */
    public static c_2 e(int $this$until, int to) {
        return f_2.e($this$until, to);
    }
}
