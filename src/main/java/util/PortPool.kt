/*
 * Picks free loopback ports for local SOCKS listeners and probes whether one accepts connections.
 */
package util

import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket

/** Local SOCKS ports: a free one to listen on, and whether one listens yet. */
object PortPool {
    /** A port that was free on 127.0.0.1 a moment ago, or null when none could be had. */
    fun acquire(): Int? = try {
        // Port 0 lets the system choose; the socket closes at once, so the port is only likely to
        // be still free.
        ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress()).use { it.localPort }
    } catch (e: Exception) {
        null
    }

    fun isListening(port: Int): Boolean = try {
        Socket().use { it.connect(InetSocketAddress("127.0.0.1", port), 500); true }
    } catch (e: Exception) {
        false
    }
}
