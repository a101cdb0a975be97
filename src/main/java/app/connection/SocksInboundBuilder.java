package app.connection;

/** Fills the local SOCKS inbound JSON object. */
public final class SocksInboundBuilder implements B1.c_2 {
    public final int port;

    public SocksInboundBuilder(int port) {
        this.port = port;
    }

    @Override
    public final Object f(Object obj) {
        b2.y_2 inbound = (b2.y_2) obj;
        // Binds to loopback only, so the SOCKS port is reachable from this device alone.
        m2.d_2.a0(inbound, "listen", "127.0.0.1");
        m2.d_2.Z(inbound, port);
        m2.d_2.a0(inbound, "protocol", "socks");
        m2.d_2.c0(inbound, "settings", new ConfigSectionBuilder(10));
        m2.d_2.a0(inbound, "tag", "socks-in");
        return p1.x_2.a;
    }
}
