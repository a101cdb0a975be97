package X;

/** Stand-in for Compose's Color: ARGB in the low 32 bits, 0 unspecified; b = black, b(c, a) = copy with alpha. */
public final class t_2 {
    /**
     * Compose's Color packs sRGB ARGB in the high 32 bits of its value, not in the low 32 bits as
     * here.
     */
    public static final long b = 0xFF000000L;

    public static long b(long color, float alpha) {
        return color & 0xFFFFFFL | (long) Math.round(alpha * 255) << 24;
    }
}
