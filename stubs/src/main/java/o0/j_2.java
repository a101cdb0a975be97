package o0;

/** Stand-in for ComposeUiNode's companion object. */
public final class j_2 {
    public static final j_2 c = new j_2();
}
