package E;

/** Stand-in for Composer.Empty: what G() gives for a value not yet remembered. */
public final class l_2 {
    public static final Object a = new Object();
}
