package r;

import android.content.Context;
import android.view.View;

/** Stand-in for Compose's Spacer: an empty view. */
public final class e_2 {
    public static void a(E.p_2 composer, Q.o_2 m) {
        composer.emitView(c -> new View((Context) c), m);
    }
}
