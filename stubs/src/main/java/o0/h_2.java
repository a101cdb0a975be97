package o0;

/** Stand-in for a node property setter: a = 1 modifier, 2 measure policy, 0 ignored. */
public final class h_2 {
    public final int a;

    h_2(int a) {
        this.a = a;
    }
}
