package x0;

/** Stand-in for Compose's TextStyle: the text size in sp. */
public final class H_2 {
    public final float size;

    public H_2(float size) {
        this.size = size;
    }
}
