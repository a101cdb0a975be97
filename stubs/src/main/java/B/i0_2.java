package B;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Stand-in for Compose's IconButton: a 48 dp clickable view around its content. */
public final class i0_2 {
    public static void c(Function0 onClick, Q.o_2 m, boolean enabled, Object colors, Object interaction, Function2 content, E.p_2 composer, int flags, int defaults) {
        // Colors and interaction source are ignored here.
        composer.iconButton(onClick, (defaults & 4) != 0 || enabled, (m == null ? Q.l_2.a : m).size(48), content);
    }
}
