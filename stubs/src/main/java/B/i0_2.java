package B;

/** Stand-in for Compose's IconButton: a 48 dp clickable view around its content. */
public final class i0_2 {
    public static void c(B1.a_2 onClick, Q.o_2 m, boolean enabled, Object colors, Object interaction, B1.e_2 content, E.p_2 composer, int flags, int defaults) {
        composer.iconButton(onClick, (defaults & 4) != 0 || enabled, (m == null ? Q.l_2.a : m).size(48), content);
    }
}
