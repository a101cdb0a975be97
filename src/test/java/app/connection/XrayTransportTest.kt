/*
 * Checks that XrayTransport writes a core config for one ProtocolServer and launches the fixture
 * binary with it. It also checks that close stops the process and deletes that file. The at helper
 * walks the parsed config by keys and array indexes and returns the node's JSON text, so
 * assertions compare exact serialized fragments, key order included. waitFor is shared with other
 * test classes.
 */
package app.connection

import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import site.norlator.android.core.models.ProtocolServer
import testing.Fixtures
import util.PortPool

@RunWith(RobolectricTestRunner::class)
class XrayTransportTest {
    private val dir = Fixtures.tempDir()

    /**
     * A key made only of digits indexes a JsonArray; any other key must exist in an object, or the
     * !! fails the test.
     */
    private fun JsonObject.at(vararg path: String): Any = path.fold<String, Any>(this) { node, key ->
        if (key.all(Char::isDigit)) (node as kotlinx.serialization.json.JsonArray)[key.toInt()] else (node as JsonObject)[key]!!
    }.toString()

    @Test
    fun startWritesConfigRunsCoreAndCloseEndsIt() {
        val port = PortPool.acquire()!!
        // Only host, port, uuid, transport and padding are set here. sni therefore falls back to
        // the host, and path, mode and alpn to /, auto and h2. The padding string becomes
        // xPaddingBytes.
        val connection = XrayTransport(Fixtures.binary, Fixtures.server("xhttp", padding = "100-1000"), dir).start(port)
        val config = Json.parseToJsonElement(connection.configFile.readText()).jsonObject
        assertEquals("""{"listen":"127.0.0.1","port":$port,"protocol":"socks","settings":{"auth":"noauth","udp":true},"tag":"socks-in"}""", config.at("inbounds", "0"))
        assertEquals(""""vless"""", config.at("outbounds", "0", "protocol"))
        assertEquals("""{"address":"localhost","port":443,"users":[{"id":"u-1","encryption":"none"}]}""", config.at("outbounds", "0", "settings", "vnext", "0"))
        assertEquals("""{"network":"xhttp","security":"tls","tlsSettings":{"serverName":"localhost","alpn":["h2"]},"xhttpSettings":{"path":"/","mode":"auto","xPaddingBytes":"100-1000"}}""",
            config.at("outbounds", "0", "streamSettings"))
        assertEquals(""""proxy"""", config.at("routing", "rules", "0", "outboundTag"))
        assertEquals("VLESS+XHTTP", connection.protocolName)
        assertTrue(waitFor { PortPool.isListening(port) })
        connection.close()
        assertTrue(connection.process.waitFor(5, TimeUnit.SECONDS))
        assertFalse(connection.configFile.exists())
    }

    @Test
    fun webSocketStreamSettings() {
        // Every optional field is set here, and ws gets http/1.1 as its alpn where xhttp got h2.
        val server = ProtocolServer("host.example", 8443, "u-2", sni = "sni.example", path = "/ws", transport = "ws")
        XrayTransport(Fixtures.binary, server, dir).start(PortPool.acquire()!!).use {
            assertEquals("""{"network":"ws","security":"tls","tlsSettings":{"serverName":"sni.example","alpn":["http/1.1"]},"wsSettings":{"path":"/ws"}}""",
                Json.parseToJsonElement(it.configFile.readText()).jsonObject.at("outbounds", "0", "streamSettings"))
            assertEquals("VLESS+WS", it.protocolName)
        }
    }

    @Test
    fun missingBinaryOrUuidThrowsBeforeStarting() {
        assertThrows(BinaryNotFoundException::class.java) { XrayTransport(File(dir, "none"), Fixtures.server("ws"), dir).start(1080) }
        assertThrows(MissingUuidException::class.java) { XrayTransport(Fixtures.binary, Fixtures.server("ws", uuid = null), dir).start(1080) }
        // An empty dir shows that neither failure left a config file behind.
        assertEquals(0, dir.list()!!.size)
    }
}

/**
 * Checks the condition about every 50 ms and returns true once it holds. It returns false when the
 * condition is still false after the given seconds; the default of 10 puts the deadline 10000 ms
 * away.
 */
fun waitFor(seconds: Int = 10, condition: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + seconds * 1000
    while (!condition()) {
        if (System.currentTimeMillis() > end) return false
        Thread.sleep(50)
    }
    return true
}
