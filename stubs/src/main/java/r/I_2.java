package r;

/** Stand-in for Compose's PaddingValues (dp). */
public final class I_2 {
    public final float l, t, r, b;

    public I_2(float l, float t, float r, float b) {
        this.l = l; this.t = t; this.r = r; this.b = b;
    }
}
