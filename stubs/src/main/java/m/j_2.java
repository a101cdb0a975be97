package m;

/** Stand-in for an outlined hash helper under its shortened name. */
public final class j_2 {
    public static int b(int value, int hash, int factor) {
        return (Integer.hashCode(value) + hash) * factor;
    }
}
