package p1;

/** Stand-in for kotlin.Unit under its shortened name: the single value a. */
public final class x_2 {
    public static final x_2 a = new x_2();
}
