package D0;

import okhttp3.RequestBody;

/** Stand-in for OkHttp's RequestBody of bytes under its shortened name. */
public final class v_2 {
    public final RequestBody body;

    public v_2(okhttp3.MediaType mediaType, int length, byte[] bytes, int offset) {
        body = RequestBody.create(bytes, mediaType, offset, length);
    }
}
