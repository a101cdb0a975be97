package r;

/** Stand-in for Compose's Arrangement: b = Start. */
public final class l_2 {
    public static final l_2 b = new l_2();
}
