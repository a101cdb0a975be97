/*
 * Writes the SOCKS inbound object: loopback listen address, the given port, protocol socks and the
 * tag socks-in.
 */
package app.connection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.JsonElementBuildersKt;
import kotlinx.serialization.json.JsonObjectBuilder;

/** Fills the local SOCKS inbound JSON object. */
public final class SocksInboundBuilder implements Function1 {
    public final int port;

    public SocksInboundBuilder(int port) {
        this.port = port;
    }

    @Override
    public final Object invoke(Object obj) {
        JsonObjectBuilder inbound = (JsonObjectBuilder) obj;
        JsonElementBuildersKt.put(inbound, "listen", "127.0.0.1");
        // This is the same port that XrayTransport.start receives and uses in the config file
        // name.
        JsonElementBuildersKt.put(inbound, "port", port);
        JsonElementBuildersKt.put(inbound, "protocol", "socks");
        JsonElementBuildersKt.putJsonObject(inbound, "settings", new ConfigSectionBuilder(10));
        JsonElementBuildersKt.put(inbound, "tag", "socks-in");
        return Unit.INSTANCE;
    }
}
