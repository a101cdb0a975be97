package d0;

/** Stand-in for a path node of unknown meaning: draws nothing. */
public final class l_2 extends h_2 {
    public l_2(int n, boolean b) {
        super(8);
    }
}
