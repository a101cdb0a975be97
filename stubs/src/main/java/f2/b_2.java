package f2;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.internal.Util;

/** Stand-in for OkHttp's internal utilities under their shortened name. */
public final class b_2 {
    public static void c(long size, long offset, long count) {
        Util.checkOffsetAndCount(size, offset, count);
    }

    public static Charset s(r2.h_2 source, Charset defaultCharset) throws IOException {
        return Util.readBomAsCharset(source.source, defaultCharset);
    }
}
