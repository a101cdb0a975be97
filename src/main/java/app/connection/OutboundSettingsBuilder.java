/*
 * Fills a JsonObjectBuilder in one of two shapes, chosen by which constructor set kind. Kind 0
 * writes the XHTTP settings from path, mode and the server's padding. Kind 1 writes the VLESS
 * outbound: a one-entry vnext array built by ServerSettingsBuilder, the prepared streamSettings
 * and the tag "proxy". Because obj and str mean different things per kind, the casts in invoke are
 * only valid for the constructor that was used.
 */
package app.connection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.JsonArrayBuilder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementBuildersKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonObjectBuilder;
import kotlinx.serialization.json.JsonPrimitive;

/** Fills the XHTTP settings (kind 0) or the VLESS outbound (kind 1) JSON object. */
public final class OutboundSettingsBuilder implements Function1 {
    public final int kind;
    /**
     * Holds the streamSettings JsonObject for kind 1 and the mode String for kind 0.
     */
    public final Object obj;
    public final XrayTransport transport;
    /**
     * Holds the UUID for kind 1 and the path for kind 0.
     */
    public final String str;

    public OutboundSettingsBuilder(JsonObject streamSettings, XrayTransport transport, String uuid) {
        this.kind = 1;
        this.obj = streamSettings;
        this.transport = transport;
        this.str = uuid;
    }

    public OutboundSettingsBuilder(String path, String mode, XrayTransport transport) {
        this.kind = 0;
        this.str = path;
        this.obj = mode;
        this.transport = transport;
    }

    @Override
    public final Object invoke(Object value) {
        JsonObjectBuilder builder = (JsonObjectBuilder) value;
        switch (kind) {
            case 0: {
                JsonElementBuildersKt.put(builder, "path", str);
                JsonElementBuildersKt.put(builder, "mode", (String) obj);
                JsonElement padding = transport.server.getPadding();
                // xPaddingBytes is written only when padding is a non-empty JSON string. A number,
                // a JsonNull, an object or "" leaves the key out.
                if (padding instanceof JsonPrimitive) {
                    JsonPrimitive primitive = (JsonPrimitive) padding;
                    if (primitive.isString()) {
                        String paddingBytes = primitive.getContent();
                        if (paddingBytes.length() > 0) {
                            JsonElementBuildersKt.put(builder, "xPaddingBytes", paddingBytes);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            // Taken for every kind other than 0.
            default: {
                JsonElementBuildersKt.put(builder, "protocol", "vless");
                String uuid = str;
                JsonObjectBuilder settings = new JsonObjectBuilder();
                JsonArrayBuilder vnext = new JsonArrayBuilder();
                // vnext gets exactly one entry, built from this transport and the UUID.
                JsonElementBuildersKt.addJsonObject(vnext, new ServerSettingsBuilder(2, transport, uuid));
                settings.put("vnext", vnext.build());
                builder.put("settings", settings.build());
                builder.put("streamSettings", (JsonObject) obj);
                JsonElementBuildersKt.put(builder, "tag", "proxy");
                return Unit.INSTANCE;
            }
        }
    }
}
