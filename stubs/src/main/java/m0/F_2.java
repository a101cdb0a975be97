package m0;

/** Stand-in for Compose's MeasurePolicy: kind a (0 box, 1 row) and gravity g. */
public class F_2 {
    public final int a, g;

    public F_2(int a, int g) {
        this.a = a;
        this.g = g;
    }
}
