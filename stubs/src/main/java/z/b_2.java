package z;

import java.io.File;

/** Stand-in for mixed statics under their shortened name: writing a file's text, the cached settings icon. */
public final class b_2 {
    public static d0.e_2 a;

    public static void a(File file, String text) {
        kotlin.io.FilesKt.writeText(file, text, kotlin.text.Charsets.UTF_8);
    }
}
