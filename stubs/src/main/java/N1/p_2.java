package N1;

/** Stand-in for kotlin.NoWhenBranchMatchedException under its shortened name. */
public final class p_2 extends kotlin.NoWhenBranchMatchedException {
}
