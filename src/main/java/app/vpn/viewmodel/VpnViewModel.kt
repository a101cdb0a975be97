/*
 * Holds the screen's state as StateFlows, next to one ConnectionManager and one ConnectionPolicy.
 * connect, disconnect and rotate each launch their action in viewModelScope and return its Job, so
 * clearing the view model cancels them. scheduleRotation keeps one repeating rotation job in
 * policy.dispatcher. buildTransports turns protocol configs into XrayTransports that share one
 * binary and one config folder.
 */
package app.vpn.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.connection.ConnectionManager
import app.connection.ConnectionPolicy
import app.connection.ConnectionState
import app.connection.DisconnectedState
import app.connection.Transport
import app.connection.XrayTransport
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import site.norlator.android.core.models.ProtocolConfig

/** The screen's state and the connect, disconnect and rotate actions, run in viewModelScope. */
class VpnViewModel(application: Application) : AndroidViewModel(application) {
    val connectionState = MutableStateFlow<ConnectionState>(DisconnectedState.INSTANCE)
    val errorMessage = MutableStateFlow<String?>(null)
    val subscriptionUrl = MutableStateFlow<String?>(null)
    val connecting = MutableStateFlow(false)
    val connectionManager = ConnectionManager()
    val policy = ConnectionPolicy()
    @Volatile var connectedAt = 0L

    /** One transport per server, protocols by priority (lowest first). */
    fun buildTransports(ctx: Context, protocols: List<ProtocolConfig>): List<Transport> {
        // The proxy core ships as an executable in the app's native library folder.
        val binary = File(ctx.applicationInfo.nativeLibraryDir, BINARY_NAME)
        val configDir = File(ctx.filesDir, "xray")
        // Sorts first, then flattens. Priority 2 with servers a and b, plus priority 1 with server
        // c, gives c, a, b; sortedBy is stable, so equal priorities keep their input order.
        return protocols.sortedBy { it.priority }.flatMap { protocol -> protocol.servers.map { XrayTransport(binary, it, configDir) } }
    }

    /** Rotates the connection every rotationIntervalSeconds until disconnected. */
    fun scheduleRotation() {
        // Cancelling the loop stored here first means that calling this twice still leaves a
        // single rotation loop running.
        policy.dispatcher?.cancel()
        policy.dispatcher = viewModelScope.launch {
            while (true) {
                // The wait comes before each rotation, so the first one happens a full interval
                // after scheduling. The next interval starts only once RotateConnection.run
                // returns; an interval of 60 seconds gives a 60000 ms delay.
                delay(policy.rotationIntervalSeconds * 1000L)
                RotateConnection(this@VpnViewModel).run()
            }
        }
    }

    fun connect() = viewModelScope.launch { ConnectVpn(this@VpnViewModel).run() }

    fun disconnect() = viewModelScope.launch { DisconnectVpn(this@VpnViewModel).run() }

    fun rotate() = viewModelScope.launch { RotateConnection(this@VpnViewModel).run() }

    // viewModelScope is already cancelled here, so the release runs in its own scope: in place when
    // the connection lock is free, else once a cancelled connect has let go of it on the main thread.
    override fun onCleared() { CoroutineScope(Dispatchers.Main.immediate).launch { ReleaseTunnel(this@VpnViewModel).run() } }

    companion object {
        const val BINARY_NAME = "libxray.so"
    }
}
