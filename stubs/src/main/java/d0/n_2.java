package d0;

/** Stand-in for PathNode.RelativeVerticalTo. */
public final class n_2 extends h_2 {
    public n_2(float dy) {
        super(3, dy);
    }
}
