/*
 * A Kotlin Function1 that fills one JSON object builder with part of the VLESS outbound, chosen by
 * kind. Kind 2 writes the server host and port from an XrayTransport plus a one-element users
 * array; kind 3 writes the SNI and an alpn array; any other kind writes a user entry. first and
 * second are cast to the types each kind needs, so a mismatch throws ClassCastException.
 */
package app.connection;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.serialization.json.JsonArrayBuilder;
import kotlinx.serialization.json.JsonElementBuildersKt;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObjectBuilder;

/** Fills the VLESS vnext server entry (kind 2) or the XHTTP TLS settings (kind 3) JSON object. */
public final class ServerSettingsBuilder implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;

    /** Kind 2: the transport and the UUID; kind 3: the SNI and the ALPN list. */
    public ServerSettingsBuilder(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        JsonObjectBuilder builder = (JsonObjectBuilder) obj;
        switch (kind) {
            case 2: {
                XrayTransport transport = (XrayTransport) first;
                JsonElementBuildersKt.put(builder, "address", transport.server.getHost());
                JsonElementBuildersKt.put(builder, "port", transport.server.getPort());
                JsonArrayBuilder users = new JsonArrayBuilder();
                // The single user entry comes from a nested instance with kind 4. It takes the
                // default branch and gets this instance's second (the UUID) as its first; its own
                // second is null and unused.
                JsonElementBuildersKt.addJsonObject(users, new ServerSettingsBuilder(4, second, null));
                builder.put("users", users.build());
                return Unit.INSTANCE;
            }
            case 3: {
                JsonElementBuildersKt.put(builder, "serverName", (String) first);
                JsonArrayBuilder alpn = new JsonArrayBuilder();
                // Adds one string per list element, in list order; an empty list still writes an
                // empty alpn array.
                for (Object protocol : (List) second) {
                    alpn.add(JsonElementKt.JsonPrimitive((String) protocol));
                }
                builder.put("alpn", alpn.build());
                return Unit.INSTANCE;
            }
            default: {
                // The user of a vnext entry: its UUID, with no VLESS encryption.
                JsonElementBuildersKt.put(builder, "id", (String) first);
                JsonElementBuildersKt.put(builder, "encryption", "none");
                return Unit.INSTANCE;
            }
        }
    }
}
