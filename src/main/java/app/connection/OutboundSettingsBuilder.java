package app.connection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Fills the XHTTP settings (kind 0) or the VLESS outbound (kind 1) JSON object. */
public final class OutboundSettingsBuilder implements Function1 {
    public final int kind;
    public final Object obj;
    public final XrayTransport transport;
    public final String str;

    /**
     * Kind 1: obj holds the built stream settings and str the UUID.
     */
    public OutboundSettingsBuilder(b2.x_2 streamSettings, XrayTransport transport, String uuid) {
        this.kind = 1;
        this.obj = streamSettings;
        this.transport = transport;
        this.str = uuid;
    }

    /**
     * Kind 0: str holds the path and obj the mode string, the reverse of kind 1.
     */
    public OutboundSettingsBuilder(String path, String mode, XrayTransport transport) {
        this.kind = 0;
        this.str = path;
        this.obj = mode;
        this.transport = transport;
    }

    @Override
    public final Object invoke(Object value) {
        b2.y_2 builder = (b2.y_2) value;
        switch (kind) {
            case 0: {
                m2.d_2.a0(builder, "path", str);
                m2.d_2.a0(builder, "mode", (String) obj);
                b2.l_2 padding = transport.server.getPadding();
                // xPaddingBytes is written only when the padding passes these checks and is
                // non-empty; otherwise the key is omitted.
                if (padding instanceof b2.C_2) {
                    b2.C_2 primitive = (b2.C_2) padding;
                    if (primitive.b()) {
                        String paddingBytes = primitive.a();
                        if (paddingBytes.length() > 0) {
                            m2.d_2.a0(builder, "xPaddingBytes", paddingBytes);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                m2.d_2.a0(builder, "protocol", "vless");
                String uuid = str;
                b2.y_2 settings = new b2.y_2();
                b2.f vnext = new b2.f();
                m2.d_2.o(vnext, new ServerSettingsBuilder(2, transport, uuid));
                settings.b("vnext", new b2.e_2(vnext.a));
                builder.b("settings", settings.a());
                // The stream settings are embedded as built by the caller.
                builder.b("streamSettings", (b2.x_2) obj);
                m2.d_2.a0(builder, "tag", "proxy");
                return Unit.INSTANCE;
            }
        }
    }
}
