package r;

/** Stand-in for the Row measure policy factory. */
public final class t_2 {
    public static v_2 a(l_2 arrangement, Q.e_2 vertical, E.p_2 composer, int flags) {
        return new v_2(vertical.g);
    }
}
