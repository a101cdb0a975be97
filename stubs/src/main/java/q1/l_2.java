package q1;

import java.util.Set;

/** Stand-in for kotlin's collection helpers under their shortened name. */
public final class l_2 {
    public static <T> Set<T> r0(Iterable<T> items) {
        return kotlin.collections.CollectionsKt.toSet(items);
    }
}
