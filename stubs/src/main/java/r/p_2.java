package r;

/** Stand-in for the Box measure policy: e(alignment, propagate) is a FrameLayout. */
public final class p_2 {
    public static m0.F_2 e(Q.e_2 alignment, boolean propagate) {
        // Propagate is dropped here, while in Compose a true value passes the box's minimum
        // constraints on to its children.
        return new m0.F_2(0, alignment.g);
    }
}
