package d0;

import android.graphics.Path;

/** Stand-in for Compose's PathNode (b = Close); kind k: 0 move, 1 line, 2 rel line, 3 rel vertical, 4 curve, 5 rel curve, 6 rel reflective curve, 7 close, else none. */
public class h_2 {
    public static final h_2 b = new h_2(7);
    final int k;
    final float[] v;

    public h_2(int k, float... v) {
        this.k = k;
        this.v = v;
    }

    /** Adds itself to p; s = current x, y, last control x, y, subpath start x, y. */
    void to(Path p, float[] s) {
        float x = s[0], y = s[1];
        switch (k) {
            case 0: p.moveTo(v[0], v[1]); s[0] = s[2] = s[4] = v[0]; s[1] = s[3] = s[5] = v[1]; break;
            case 1: line(p, s, v[0], v[1]); break;
            case 2: line(p, s, x + v[0], y + v[1]); break;
            case 3: line(p, s, x, y + v[0]); break;
            case 4: curve(p, s, v[0], v[1], v[2], v[3], v[4], v[5]); break;
            case 5: curve(p, s, x + v[0], y + v[1], x + v[2], y + v[3], x + v[4], y + v[5]); break;
            case 6: curve(p, s, 2 * x - s[2], 2 * y - s[3], x + v[0], y + v[1], x + v[2], y + v[3]); break;
            case 7: p.close(); s[0] = s[2] = s[4]; s[1] = s[3] = s[5];
        }
    }

    static void line(Path p, float[] s, float x, float y) {
        p.lineTo(x, y);
        s[0] = s[2] = x;
        s[1] = s[3] = y;
    }

    static void curve(Path p, float[] s, float a, float b, float c, float d, float x, float y) {
        p.cubicTo(a, b, c, d, x, y);
        s[0] = x; s[1] = y; s[2] = c; s[3] = d;
    }
}
