package B;

/** Stand-in for Compose's Typography: g the body text style. */
public final class c1_2 {
    public final x0.H_2 g;

    public c1_2(x0.H_2 g) {
        this.g = g;
    }
}
