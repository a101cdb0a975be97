package C1;

import kotlin.jvm.internal.Intrinsics;

/** Stand-in for kotlin's Intrinsics under its shortened name. */
public final class l_2 {
    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void e(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
