package Q;

/** Stand-in for Compose's Alignment: an Android gravity. */
public final class e_2 {
    public final int g;

    public e_2(int g) {
        this.g = g;
    }
}
