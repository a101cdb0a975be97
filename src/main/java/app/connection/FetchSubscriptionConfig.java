/*
 * Fetches the subscription config and blocks the calling thread until it arrives. The body is
 * encoded under the shared JSON media type, ws/wss URLs are switched to http/https, and the
 * request is POSTed through the given client. A 403 becomes SubscriptionInactiveException and any
 * other non-2xx status becomes HttpStatusException. The reply is read in its declared charset, or
 * UTF-8 by default, then decoded with the shared Json instance. An empty body, a reply that fails
 * to parse or a config version below 3 raises InvalidResponseException, and every throwable leaves
 * unchanged through sneakyThrow.
 */
package app.connection;

import androidx.lifecycle.Q_2;

import java.nio.charset.Charset;
import java.util.ArrayDeque;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import kotlinx.serialization.json.Json;

import okhttp3.MediaType;

import site.norlator.android.core.models.SubscriptionConfig;

/** POSTs the body to the subscription URL and decodes the SubscriptionConfig reply. */
public final class FetchSubscriptionConfig extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Request text. It is encoded with the charset declared on the shared JSON media type, or with
     * UTF-8 when that type declares none.
     */
    public final String body;
    /**
     * Target URL. Only a ws: or wss: scheme is rewritten; any other URL is used as given.
     */
    public final String url;
    public final e2.s_2 client;

    public FetchSubscriptionConfig(String body, String url, e2.s_2 client, Continuation completion) {
        super(2, completion);
        this.body = body;
        this.url = url;
        this.client = client;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each invocation runs a fresh copy made by create, starting with Unit as its result, so
        // the three captured fields are the only state carried over.
        return ((FetchSubscriptionConfig) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new FetchSubscriptionConfig(body, url, client, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            // Rethrows if the coroutine was resumed with a failure. The body has no suspension
            // point, so it runs to the end on the calling thread.
            ResultKt.throwOnFailure(result);
            String body = this.body;
            MediaType mediaType = SubscriptionFetcher.jsonMediaType;
            Charset utf8 = Charsets.UTF_8;
            Charset charset;
            // Three cases. A media type with a charset keeps that type and charset. A type without
            // one is rebuilt with utf-8 appended. A null type is sent as null and encoded as
            // UTF-8.
            if (mediaType != null) {
                charset = mediaType.charset(null);
                if (charset == null) {
                    // No charset on the media type: declare UTF-8 and encode with it
                    String withCharset = mediaType + "; charset=utf-8";
                    // Cleared first, so if the appended form fails to parse, the body goes out
                    // with no media type but is still encoded as UTF-8.
                    mediaType = null;
                    try {
                        mediaType = MediaType.get(withCharset);
                    } catch (IllegalArgumentException ignored) {
                    }
                    charset = utf8;
                }
            } else {
                charset = utf8;
            }
            byte[] bytes = body.getBytes(charset);
            int length = bytes.length;
            f2.b_2.c(bytes.length, 0, length);
            D0.v_2 requestBody = new D0.v_2(mediaType, length, bytes, 0);
            Q_2 requestBuilder = new Q_2();
            String url = this.url;
            // WebSocket schemes are requested over plain HTTP(S)
            if (StringsKt.startsWith(url, "ws:", true)) {
                url = "http:".concat(url.substring(3));
            } else if (StringsKt.startsWith(url, "wss:", true)) {
                url = "https:".concat(url.substring(4));
            }
            e2.n_2 urlBuilder = new e2.n_2();
            urlBuilder.c(null, url);
            requestBuilder.d = urlBuilder.a();
            requestBuilder.l("POST", requestBody);
            requestBuilder.j("User-Agent",
                    "Mozilla/5.0 (Linux; Android 14; Pixel 8) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/135.0.0.0 Mobile Safari/537.36");
            e2.u_2 request = requestBuilder.e();
            e2.s_2 client = this.client;
            i2.g_2 call = new i2.g_2(client, request);
            // compareAndSet(false, true) succeeds only the first time, so running the same call
            // object twice throws IllegalStateException before any request is sent.
            if (!call.h.compareAndSet(false, true)) {
                throw new IllegalStateException("Already Executed");
            }
            call.g.h();
            call.i = m2.o_2.a.g();
            e2.w_2 response;
            try {
                Z0.t_2 dispatcher = client.d;
                synchronized (dispatcher) {
                    ((ArrayDeque) dispatcher.g).add(call);
                }
                // A failure while executing is rethrown unchanged, before any status-code mapping,
                // so network errors do not arrive as HttpStatusException.
                response = call.d();
            } catch (Throwable e) {
                call.d.d.c(call);
                throw e;
            }
            client.d.c(call);
            // Passed to closeFinally so that an error raised while closing is added as suppressed
            // to the real failure instead of replacing it.
            Throwable responseFailure = null;
            try {
                int code = response.g;
                // The checks run in this order: 403 first, then 5xx, then anything outside
                // 200–299.
                if (code == 403) {
                    throw new SubscriptionInactiveException("Subscription expired or inactive");
                }
                if (500 <= code && code < 600) {
                    throw new HttpStatusException(code, "HTTP " + code);
                }
                // Reached for 1xx, 3xx and every 4xx except 403, e.g. 404 becomes
                // HttpStatusException(404, "HTTP 404"); 5xx was caught one check earlier with the
                // same message form.
                if (200 > code || code >= 300) {
                    throw new HttpStatusException(code, "HTTP " + code);
                }
                e2.x_2 responseBody = response.j;
                // A reply with no body object fails here rather than in JSON decoding.
                if (responseBody == null) {
                    throw new InvalidResponseException("Empty response body");
                }
                r2.h_2 source = responseBody.b();
                String text;
                Throwable sourceFailure = null;
                try {
                    MediaType contentType;
                    // When d is 0, f is cast straight to a MediaType. Otherwise f is treated as a
                    // string and parsed, and a null or unparsable string leaves no content type.
                    switch (responseBody.d) {
                        case 0:
                            contentType = (MediaType) responseBody.f;
                            break;
                        default: {
                            String raw = (String) responseBody.f;
                            contentType = null;
                            if (raw != null) {
                                try {
                                    contentType = MediaType.get(raw);
                                } catch (IllegalArgumentException ignored) {
                                }
                            }
                            break;
                        }
                    }
                    // UTF-8 is used when there is no content type or the type declares no charset.
                    Charset readCharset = utf8;
                    if (contentType != null) {
                        Charset declared = contentType.charset(utf8);
                        if (declared != null) {
                            readCharset = declared;
                        }
                    }
                    text = source.p(f2.b_2.s(source, readCharset));
                } catch (Throwable e) {
                    sourceFailure = e;
                    throw e;
                } finally {
                    // Closes the source even when reading fails.
                    CloseableKt.closeFinally(source, sourceFailure);
                }
                SubscriptionConfig config;
                try {
                    Json json = SubscriptionFetcher.json;
                    // Any decoding exception becomes InvalidResponseException, keeping its message
                    // or using "JSON parse error" when it has none.
                    config = json.decodeFromString(SubscriptionConfig.Companion.serializer(), text);
                } catch (Exception e) {
                    String message = e.getMessage();
                    throw new InvalidResponseException(message == null ? "JSON parse error" : message);
                }
                // Only versions 3 and up are accepted, e.g. a config with version 2 fails with
                // "Unsupported config version: 2".
                if (config.getVersion() < 3) {
                    throw new InvalidResponseException("Unsupported config version: " + config.getVersion());
                }
                return config;
            } catch (Throwable e) {
                responseFailure = e;
                throw e;
            } finally {
                // The response is closed on both the success and the failure path, after the
                // config has been decoded.
                CloseableKt.closeFinally(response, responseFailure);
            }
        } catch (Throwable t) {
            // Rethrows the throwable unchanged, so checked exceptions leave invokeSuspend() without
            // being declared.
            throw sneakyThrow(t);
        }
    }

    /** Rethrows a checked exception without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so this cast is unchecked at run time and the original throwable is thrown
        // as is. The RuntimeException return type is never produced; it only lets callers write
        // "throw sneakyThrow(t)".
        throw (T) thrown;
    }
}
