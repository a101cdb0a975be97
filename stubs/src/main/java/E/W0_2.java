package E;

import java.util.ArrayList;

/** Stand-in for Compose's PathBuilder: c = relative curve, e = relative line, d = line to. */
public final class W0_2 {
    public final ArrayList<Object> d = new ArrayList<>();

    public W0_2(int n) {
    }

    public void c(float a, float b, float c, float e, float f, float g) {
        d.add(new d0.h_2(5, a, b, c, e, f, g));
    }

    public void e(float x, float y) {
        d.add(new d0.h_2(2, x, y));
    }

    public void d(float x, float y) {
        d.add(new d0.h_2(1, x, y));
    }
}
