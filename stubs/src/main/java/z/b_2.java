package z;

/** Stand-in for the icon library's cache of the built settings icon, under its shortened name. */
public final class b_2 {
    public static d0.e_2 a;
}
