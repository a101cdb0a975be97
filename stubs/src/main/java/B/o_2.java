package B;

/** Stand-in for LocalColorScheme: the key of the m_2 that ContentHost provides. */
public final class o_2 {
    public static final Object a = new Object();
}
