package o0;

/** Stand-in for ComposeUiNode's companion: b constructor, c modifier, d locals, e policy, f key hash. */
public final class i_2 {
    public static final n_2 b = new n_2();
    public static final h_2 c = new h_2(1), d = new h_2(0), e = new h_2(2), f = new h_2(0);
}
