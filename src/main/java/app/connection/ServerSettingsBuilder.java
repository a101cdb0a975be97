package app.connection;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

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
        b2.y_2 builder = (b2.y_2) obj;
        switch (kind) {
            case 2: {
                XrayTransport transport = (XrayTransport) first;
                m2.d_2.a0(builder, "address", transport.server.getHost());
                m2.d_2.Z(builder, transport.server.getPort());
                b2.f users = new b2.f();
                m2.d_2.o(users, new ServerSettingsBuilder(4, second, null));
                builder.b("users", new b2.e_2(users.a));
                return Unit.INSTANCE;
            }
            case 3: {
                m2.d_2.a0(builder, "serverName", (String) first);
                b2.f alpn = new b2.f();
                for (Object protocol : (List) second) {
                    alpn.a.add(kotlinx.serialization.json.JsonElementKt.JsonPrimitive((String) protocol));
                }
                builder.b("alpn", new b2.e_2(alpn.a));
                return Unit.INSTANCE;
            }
            default: {
                // The user of a vnext entry: its UUID, with no VLESS encryption.
                m2.d_2.a0(builder, "id", (String) first);
                m2.d_2.a0(builder, "encryption", "none");
                return Unit.INSTANCE;
            }
        }
    }
}
