/*
 * Value state for a live connection that records the protocol name, the server host and the local
 * SOCKS port, with equality and hashing over all three fields.
 */
package app.connection;

import kotlin.jvm.internal.Intrinsics;

/** Connected on `protocol` to host `server`, with the local SOCKS port. */
public final class ConnectedState extends ConnectionState {
    public final String protocol;
    public final String server;
    public final int socksPort;

    public ConnectedState(String protocol, String server, int socksPort) {
        this.protocol = protocol;
        this.server = server;
        this.socksPort = socksPort;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ConnectedState)) {
            return false;
        }
        ConnectedState other = (ConnectedState) o;
        // areEqual tolerates null fields, but hashCode calls protocol.hashCode() and
        // server.hashCode() directly, so both must be non-null wherever the state is hashed.
        if (!Intrinsics.areEqual(protocol, other.protocol)) {
            return false;
        }
        if (!Intrinsics.areEqual(server, other.server)) {
            return false;
        }
        return socksPort == other.socksPort;
    }

    @Override
    public final int hashCode() {
        // Uses the usual multiply-by-31 chain: with protocol hash p, server hash s and port 1080,
        // the result is (s + p*31)*31 + 1080.
        int result = protocol.hashCode() * 31;
        result = (server.hashCode() + result) * 31;
        return Integer.hashCode(socksPort) + result;
    }

    @Override
    public final String toString() {
        return "Connected(protocol=" + protocol + ", server=" + server + ", socksPort=" + socksPort + ")";
    }
}
