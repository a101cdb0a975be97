/*
 * Tests VpnViewModel end to end against a local SubscriptionServer serving the JSON files in
 * folder by token. nativeLibraryDir is pointed at the fixture core binary's folder. connect
 * fetches the subscription, builds transports and starts the VPN service with the chosen SOCKS
 * port. Results are read from connectionState and from the service intents Robolectric records.
 * Clearing the ViewModelStore after each test must tear any connection down.
 */
package app.vpn

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.connection.ConnectedState
import app.connection.DisconnectedState
import app.connection.ErrorState
import app.connection.XrayTransport
import app.connection.waitFor
import app.vpn.viewmodel.VpnViewModel
import device.SubscriptionServer
import java.io.File
import java.time.Duration
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import site.norlator.android.core.models.SubscriptionConfig
import testing.Fixtures
import util.PortPool

@RunWith(RobolectricTestRunner::class)
class VpnViewModelTest {
    private val app = RuntimeEnvironment.getApplication()
    private val folder = Fixtures.tempDir()
    private val server = SubscriptionServer.start(folder, 0).also { Fixtures.trust() }
    private val store = ViewModelStore()
    private val vm = ViewModelProvider(store, ViewModelProvider.AndroidViewModelFactory.getInstance(app))[VpnViewModel::class.java]

    init {
        app.applicationInfo.nativeLibraryDir = Fixtures.binary.parent
        // The file lists xhttp first, yet the tests expect ws first, so transport order does not
        // follow file order.
        File(folder, "two.json").writeText(Fixtures.config(3, Triple("xhttp", 2, "xhttp"), Triple("ws", 1, "ws")))
        // The server treats token old as an inactive subscription, as connectErrors expects.
        File(folder, "old.inactive").createNewFile()
    }

    @After
    fun clear() {
        store.clear()
        server.shutdown()
    }

    private fun url(token: String) = "https://localhost:${server.port}/sub/$token"

    /**
     * Idles the main looper in 50 ms steps for up to 40 s, so results posted there land while
     * fetching and core start-up proceed.
     */
    private fun settle(condition: () -> Boolean) = assertTrue(waitFor(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); condition() })

    private fun started(): Intent = shadowOf(app).nextStartedService

    private fun connect(token: String?) {
        vm.subscriptionUrl.value = token?.let(::url)
        vm.connect()
        // Waits for either outcome, so error cases can be asserted too.
        settle { vm.connectionState.value.let { it is ConnectedState || it is ErrorState } }
    }

    @Test
    fun buildsTransportsInPriorityOrder() {
        val config = Json { ignoreUnknownKeys = true }.decodeFromString<SubscriptionConfig>(File(folder, "two.json").readText())
        val transports = vm.buildTransports(app, config.protocols)
        assertEquals(listOf("VLESS+WS", "VLESS+XHTTP"), transports.map { it.name })
        assertEquals(Fixtures.binary, (transports[0] as XrayTransport).binaryFile)
    }

    @Test
    fun connectRotateDisconnect() {
        connect("two")
        val state = vm.connectionState.value as ConnectedState
        assertEquals("VLESS+WS" to "localhost", state.protocol to state.server)
        assertTrue(PortPool.isListening(state.socksPort) && vm.connectedAt > 0)
        started().let { assertEquals("site.norlator.android.vpn.START" to state.socksPort, it.action to it.getIntExtra("socks_port", 0)) }
        // Connecting starts the rotation job held by policy; disconnect must cancel and drop it.
        val rotation = vm.policy.dispatcher!!
        assertTrue(rotation.isActive)

        vm.rotate()
        settle { (vm.connectionState.value as ConnectedState).protocol == "VLESS+XHTTP" }
        val rotated = vm.connectionState.value as ConnectedState
        // A rotation restarts the VPN service with the new port.
        assertEquals(rotated.socksPort, started().getIntExtra("socks_port", 0))

        vm.disconnect()
        settle { vm.connectionState.value == DisconnectedState.INSTANCE }
        assertTrue(rotation.isCancelled && vm.policy.dispatcher == null && vm.connectedAt == 0L)
        assertEquals("site.norlator.android.vpn.STOP", started().action)
        assertTrue(waitFor { !PortPool.isListening(rotated.socksPort) })

        // The pool is kept: connecting again fetches nothing.
        connect("two")
        assertTrue(vm.connectionState.value is ConnectedState)
        assertEquals(1, server.requestCount)
    }

    @Test
    fun rotateWithOneTransportKeepsState() {
        File(folder, "one.json").writeText(Fixtures.config())
        connect("one")
        val state = vm.connectionState.value
        // Consumes the START sent by connect, so the check below sees only what rotate sends.
        started()
        vm.rotate()
        // With a single transport, rotate has nothing to move to: the state stays and no START is
        // sent.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(state, vm.connectionState.value)
        assertNull(shadowOf(app).peekNextStartedService())
    }

    @Test
    fun connectErrors() {
        connect(null)
        assertEquals("No subscription URL set", vm.errorMessage.value)
        connect("old")
        assertEquals(ErrorState("Subscription expired or inactive"), vm.connectionState.value)
        assertEquals("Subscription expired or inactive", vm.errorMessage.value)
        assertFalse(vm.connecting.value)
    }

    @Test
    fun clearingReleasesTheTunnel() {
        connect("two")
        val port = (vm.connectionState.value as ConnectedState).socksPort
        // The state is checked without waiting, so clearing the store must already have
        // disconnected the manager.
        store.clear()
        assertEquals(DisconnectedState.INSTANCE, vm.connectionManager.state)
        assertTrue(waitFor { !PortPool.isListening(port) })
    }

    @Test
    fun clearingWhileConnectingReleasesTheTunnel() {
        vm.subscriptionUrl.value = url("two")
        vm.connect()
        // Waits until the fetch has produced transports, so the store is cleared mid-connect.
        settle { vm.connectionManager.transports.isNotEmpty() }
        store.clear()
        // An empty or missing xray folder under filesDir shows that no core config was left
        // behind.
        settle { vm.connectionManager.state == DisconnectedState.INSTANCE && File(app.filesDir, "xray").list().isNullOrEmpty() }
    }
}
