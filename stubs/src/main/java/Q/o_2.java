package Q;

/** Stand-in for Compose's Modifier: padding (dp), fill, size (dp) and gravity of the view. */
public final class o_2 {
    public float l, t, r, b, size;
    public boolean fill;
    public int g = -1;

    public o_2 copy() {
        o_2 m = new o_2();
        m.l = l; m.t = t; m.r = r; m.b = b; m.size = size; m.fill = fill; m.g = g;
        return m;
    }

    public o_2 pad(float l, float t, float r, float b) {
        o_2 m = copy();
        m.l += l; m.t += t; m.r += r; m.b += b;
        return m;
    }

    public o_2 size(float dp) {
        o_2 m = copy();
        // A later size replaces an earlier one here, while in Compose the first size in a chain
        // wins because it fixes the constraints.
        m.size = dp;
        return m;
    }
}
