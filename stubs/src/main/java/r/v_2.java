package r;

/** Stand-in for the Row measure policy: a horizontal LinearLayout with vertical gravity g. */
public final class v_2 extends m0.F_2 {
    v_2(int g) {
        super(1, g);
    }
}
