package B;

/** Stand-in for LocalTypography: the key of the c1_2 that ContentHost provides. */
public final class d1_2 {
    public static final Object a = new Object();
}
