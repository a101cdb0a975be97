package E;

/** Stand-in for Compose runtime helpers: R = updateChangedFlags, O = set a node property. */
public final class d_2 {
    public static int R(int flags) {
        return flags;
    }

    public static void O(o0.h_2 setter, p_2 composer, Object value) {
        composer.set(setter.a, value);
    }
}
