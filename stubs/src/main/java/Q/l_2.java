package Q;

/** Stand-in for the Modifier companion: the empty modifier. */
public final class l_2 {
    public static final o_2 a = new o_2();
}
