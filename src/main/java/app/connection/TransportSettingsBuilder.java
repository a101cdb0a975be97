/*
 * Writes one small stream-settings object chosen by kind. Kind 0 sets serverName plus an alpn
 * array for TLS, and any other kind sets only path for WebSocket.
 */
package app.connection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.JsonElementBuildersKt;
import kotlinx.serialization.json.JsonObjectBuilder;

/** Fills the TLS settings (kind 0) or WebSocket settings (kind 1) JSON object. */
public final class TransportSettingsBuilder implements Function1 {
    public final int kind;
    public final String value;

    /**
     * Arguments come in the order (value, kind). XrayTransport passes the SNI with 0 and the path
     * with 1.
     */
    public TransportSettingsBuilder(String value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj) {
        JsonObjectBuilder builder = (JsonObjectBuilder) obj;
        switch (this.kind) {
            case 0: {
                JsonElementBuildersKt.put(builder, "serverName", this.value);
                JsonElementBuildersKt.putJsonArray(builder, "alpn", new ConfigSectionBuilder(9));
                return Unit.INSTANCE;
            }
            default: {
                JsonElementBuildersKt.put(builder, "path", this.value);
                return Unit.INSTANCE;
            }
        }
    }
}
