package androidx.compose.foundation.layout;

import Q.o_2;

/** Stand-in for BoxScopeInstance: a(m, alignment) aligns a child. */
public final class b_2 {
    public static final b_2 a = new b_2();

    public o_2 a(o_2 m, Q.e_2 alignment) {
        o_2 c = m.copy();
        c.g = alignment.g;
        return c;
    }
}
