package app.connection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Fills the local SOCKS inbound JSON object. */
public final class SocksInboundBuilder implements Function1 {
    public final int port;

    public SocksInboundBuilder(int port) {
        this.port = port;
    }

    @Override
    public final Object invoke(Object obj) {
        b2.y_2 inbound = (b2.y_2) obj;
        // Binds to loopback only, so the SOCKS port is reachable from this device alone.
        m2.d_2.a0(inbound, "listen", "127.0.0.1");
        m2.d_2.Z(inbound, port);
        m2.d_2.a0(inbound, "protocol", "socks");
        m2.d_2.c0(inbound, "settings", new ConfigSectionBuilder(10));
        m2.d_2.a0(inbound, "tag", "socks-in");
        return Unit.INSTANCE;
    }
}
