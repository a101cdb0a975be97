/*
 * A Kotlin Function1 that writes one fixed piece of the proxy config into the JSON builder it is
 * given, with the piece chosen by kind when the instance is made. invoke casts its argument to the
 * builder that kind expects (an array builder for 9, an object builder for the rest) and always
 * returns Unit, so pairing a kind with the wrong builder fails with ClassCastException.
 */
package app.connection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.JsonArrayBuilder;
import kotlinx.serialization.json.JsonElementBuildersKt;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObjectBuilder;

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
                JsonObjectBuilder rule = (JsonObjectBuilder) obj;
                // Every connection goes to the proxy outbound.
                JsonElementBuildersKt.put(rule, "type", "field");
                JsonElementBuildersKt.put(rule, "network", "tcp,udp");
                JsonElementBuildersKt.put(rule, "outboundTag", "proxy");
                return Unit.INSTANCE;
            }
            case 8: {
                JsonElementBuildersKt.put((JsonObjectBuilder) obj, "loglevel", "warning");
                return Unit.INSTANCE;
            }
            case 9: {
                // WebSocket upgrades run over HTTP/1.1 only.
                ((JsonArrayBuilder) obj).add(JsonElementKt.JsonPrimitive("http/1.1"));
                return Unit.INSTANCE;
            }
            // Every kind other than 6, 8 and 9 lands here, so an unexpected kind also produces the
            // SOCKS settings: no authentication and UDP allowed.
            default: {
                JsonObjectBuilder settings = (JsonObjectBuilder) obj;
                JsonElementBuildersKt.put(settings, "auth", "noauth");
                JsonElementBuildersKt.put(settings, "udp", true);
                return Unit.INSTANCE;
            }
        }
    }
}
