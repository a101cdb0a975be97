package d0;

/** Stand-in for PathNode.MoveTo. */
public final class k_2 extends h_2 {
    public k_2(float x, float y) {
        super(0, x, y);
    }
}
