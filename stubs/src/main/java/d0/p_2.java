package d0;

/** Stand-in for PathNode.RelativeReflectiveCurveTo. */
public final class p_2 extends h_2 {
    /**
     * Compose's RelativeReflectiveCurveTo is a data class, but these nodes compare by identity
     * only.
     */
    public p_2(float a, float b, float x, float y) {
        super(6, a, b, x, y);
    }
}
