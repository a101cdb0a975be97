package androidx.compose.foundation.layout;

import Q.o_2;

/** Stand-in for Compose's size modifiers: field b = fillMaxSize, b(dp) = size. */
public final class c_2 {
    public static final o_2 b = new o_2();

    static {
        b.fill = true;
    }

    public static o_2 b(float dp) {
        return Q.l_2.a.size(dp);
    }
}
