package d0;

/** Stand-in for PathNode.CurveTo. */
public final class i_2 extends h_2 {
    /**
     * Compose's CurveTo is a data class, but these nodes compare by identity only.
     */
    public i_2(float a, float b, float c, float d, float x, float y) {
        super(4, a, b, c, d, x, y);
    }
}
