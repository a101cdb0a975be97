package d0;

/** Stand-in for Compose's PathFillType: a = NonZero (the stand-in fills even-odd). */
public final class x_2 {
    public static final int a = 0;
}
