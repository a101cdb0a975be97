package X;

/** Stand-in for Compose's SolidColor (the icon is drawn in its tint instead). */
public final class O_2 {
    /**
     * The color is dropped here, while Compose's SolidColor keeps it as the brush color.
     */
    public O_2(long color) {
    }
}
