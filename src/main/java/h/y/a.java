package h.y;

/**
 * Holds only the single shared instance in a.
 */
public final class a {
    public static final a a = new a();

    private a() {
    }
}
