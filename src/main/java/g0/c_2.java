package g0;

import java.util.List;

/** Mixed statics under a shortened name: listOf and media-type parsing (library helpers). */
public final class c_2 {
    public static <T> List<T> N(T element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }

    public static e2.q_2 z(String text) {
        return new e2.q_2(okhttp3.MediaType.get(text));
    }
}
