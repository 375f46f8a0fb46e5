package h.z;

class f_2 extends e_2 {
    /**
     * Returns the larger of the two values.
     */
    public static int a(int a, int b) {
        return a < b ? b : a;
    }

    /**
     * Returns the smaller of the two values.
     */
    public static int b(int a, int b) {
        return a > b ? b : a;
    }

    /**
     * Throws when the bounds cross; otherwise clamps, so c(15, 0, 10) gives 10.
     */
    public static int c(int $this$coerceIn, int minimumValue, int maximumValue) {
        if (minimumValue > maximumValue) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximumValue + " is less than minimum " + minimumValue + ".");
        } else if ($this$coerceIn < minimumValue) {
            return minimumValue;
        } else {
            if ($this$coerceIn > maximumValue) {
                return maximumValue;
            }
            return $this$coerceIn;
        }
    }

    /**
     * Counts down by 1 and includes to.
     */
    public static a d(int $this$downTo, int to) {
        return a.e.a($this$downTo, to, -1);
    }

    public static c_2 e(int $this$until, int to) {
        // Returns the empty range when to is Integer.MIN_VALUE, because to - 1 would overflow.
        return to <= Integer.MIN_VALUE ? c_2.g.a() : new c_2($this$until, to - 1);
    }
}
