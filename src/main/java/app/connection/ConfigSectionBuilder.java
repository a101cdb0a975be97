package app.connection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Fills the routing rule (kind 6), log (kind 8), WebSocket ALPN list (kind 9) or SOCKS settings
 * (kind 10) JSON.
 */
public final class ConfigSectionBuilder implements Function1 {
    public final int kind;

    public ConfigSectionBuilder(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 6: {
                b2.y_2 rule = (b2.y_2) obj;
                // Every connection goes to the proxy outbound.
                m2.d_2.a0(rule, "type", "field");
                m2.d_2.a0(rule, "network", "tcp,udp");
                m2.d_2.a0(rule, "outboundTag", "proxy");
                return Unit.INSTANCE;
            }
            case 8: {
                m2.d_2.a0((b2.y_2) obj, "loglevel", "warning");
                return Unit.INSTANCE;
            }
            case 9: {
                // WebSocket upgrades run over HTTP/1.1 only.
                ((b2.f) obj).a.add(kotlinx.serialization.json.JsonElementKt.JsonPrimitive("http/1.1"));
                return Unit.INSTANCE;
            }
            default: {
                b2.y_2 settings = (b2.y_2) obj;
                m2.d_2.a0(settings, "auth", "noauth");
                settings.b("udp", new b2.l_2(kotlinx.serialization.json.JsonElementKt.JsonPrimitive(true)));
                return Unit.INSTANCE;
            }
        }
    }
}
