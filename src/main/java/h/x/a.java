package h.x;

/**
 * Forwards each call to the inherited rounding helpers in c_2.
 */
public final class a extends c_2 {
    public static int b(float $this$roundToInt) {
        return c_2.b($this$roundToInt);
    }

    public static int a(double $this$roundToInt) {
        return c_2.a($this$roundToInt);
    }
}
