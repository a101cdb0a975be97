package Q;

/** Stand-in for Compose's materializeModifier. */
public final class a_2 {
    public static o_2 d(E.p_2 composer, o_2 m) {
        // Returns m unchanged, while Compose expands any composed modifiers in the chain at this
        // point.
        return m;
    }
}
