package androidx.compose.foundation.layout;

import Q.o_2;

/** Stand-in for Compose's padding modifiers: c(values), d(all), g(start, top, end, bottom, defaults). */
public final class a_2 {
    public static o_2 c(o_2 m, r.I_2 p) {
        return m.pad(p.l, p.t, p.r, p.b);
    }

    public static o_2 d(o_2 m, float v) {
        return m.pad(v, v, v, v);
    }

    public static o_2 g(o_2 m, float s, float t, float e, float b, int defaults) {
        // Start and end always land on left and right here, while Compose swaps them in
        // right-to-left layouts.
        return m.pad(s, t, e, b);
    }
}
