/*
 * Drives ConnectionManager over real XrayTransport processes started from the fixture binary.
 * Connect, rotate, disconnect and cancellation are checked against its state, the SOCKS ports
 * listening and the config files left in dir. A transport with a null uuid fails to start and
 * serves as the failing one throughout. connected casts the live state, so reading it fails the
 * test unless the manager is connected.
 */
package app.connection

import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.Fixtures
import util.PortPool

@RunWith(RobolectricTestRunner::class)
class ConnectionManagerTest {
    private val dir = Fixtures.tempDir()
    private val manager = ConnectionManager()

    /**
     * Every transport writes its config into the same dir, so the files listed there show which
     * connections are still open.
     */
    private fun transport(kind: String, uuid: String? = "u-1") = XrayTransport(Fixtures.binary, Fixtures.server(kind, uuid), dir)

    private val connected get() = manager.state as ConnectedState

    @Test
    fun connectSkipsFailingTransportAndDisconnectCloses() {
        // The ws transport fails for lack of a uuid, so connect must fall through to xhttp.
        manager.transports = listOf(transport("ws", uuid = null), transport("xhttp"))
        assertTrue(runBlocking { manager.connect() }.isSuccess)
        val port = connected.socksPort
        assertEquals("VLESS+XHTTP" to "localhost", connected.protocol to connected.server)
        assertTrue(PortPool.isListening(port))
        runBlocking { manager.disconnect() }
        assertEquals(DisconnectedState.INSTANCE, manager.state)
        assertTrue(waitFor { !PortPool.isListening(port) })
    }

    @Test
    fun connectFailsWithoutWorkingTransport() {
        // With no transports assigned, connect fails and records the reason in the state.
        assertTrue(runBlocking { manager.connect() }.isFailure)
        assertEquals(ErrorState("No transports configured"), manager.state)
        manager.transports = listOf(transport("ws", uuid = null))
        assertEquals("All transports failed", runBlocking { manager.connect() }.exceptionOrNull()!!.message)
        assertEquals(ErrorState("All transports failed"), manager.state)
    }

    @Test
    fun rotateMovesToOtherTransportAndKeepsOldOnFailure() {
        manager.transports = listOf(transport("ws"), transport("xhttp"))
        runBlocking { manager.connect() }
        val first = connected
        assertEquals("VLESS+WS", first.protocol)
        assertTrue(runBlocking { manager.rotate() }.isSuccess)
        val second = connected
        assertEquals("VLESS+XHTTP", second.protocol)
        assertTrue(waitFor { !PortPool.isListening(first.socksPort) } && PortPool.isListening(second.socksPort))
        // After reordering, the only other candidate fails, so rotate must leave the working
        // connection and its port untouched.
        manager.transports = listOf(transport("xhttp"), transport("ws", uuid = null))
        assertTrue(runBlocking { manager.rotate() }.isFailure)
        assertEquals(second, manager.state)
        assertTrue(PortPool.isListening(second.socksPort))
        runBlocking { manager.disconnect() }
    }

    @Test
    fun rotateCancelledDuringHealthCheckClosesNewConnection() {
        manager.transports = listOf(transport("ws"), transport("xhttp"))
        runBlocking { manager.connect() }
        // The 100 ms delay cancels the rotation while the new connection is still being checked,
        // before it can replace the current one.
        runBlocking { val rotation = launch { manager.rotate() }; delay(100); rotation.cancelAndJoin() }
        assertEquals("VLESS+WS", connected.protocol)
        // Only the surviving ws connection's config remains, so the cancelled rotation removed its
        // own file.
        assertEquals(listOf("xray-${connected.socksPort}.json"), dir.list()!!.toList())
        runBlocking { manager.disconnect() }
    }

    @Test
    fun connectCancelledAsTransportWinsClosesIt() {
        manager.transports = listOf(transport("ws"))
        runBlocking {
            val connecting = launch { manager.connect() }
            delay(100)
            // This thread blocks, so the winner handed to connect waits in its queue until the cancel.
            assertTrue(waitFor { dir.list()!!.any { PortPool.isListening(it.filter(Char::isDigit).toInt()) } })
            Thread.sleep(3500)
            connecting.cancelAndJoin()
        }
        // An empty dir shows that the winning connection was closed and its config deleted despite
        // the cancel.
        assertTrue(waitFor { dir.list()!!.isEmpty() })
    }
}
