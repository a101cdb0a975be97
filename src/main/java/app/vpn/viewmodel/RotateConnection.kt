/*
 * Asks the connection manager to rotate. On success it publishes the new state and, if connected,
 * sends START to the foreground VPN service again with the current SOCKS port.
 */
package app.vpn.viewmodel

import android.app.Application
import android.content.Intent
import app.connection.ConnectedState
import site.norlator.android.vpn.NorlaTorVpnService

class RotateConnection(private val viewModel: VpnViewModel) {
    suspend fun run() {
        val result = viewModel.connectionManager.rotate()
        result.onSuccess {
            val state = viewModel.connectionManager.state
            viewModel.connectionState.value = state

            // Update foreground service port
            if (state is ConnectedState) {
                val socksPort = state.socksPort
                val ctx = viewModel.getApplication<Application>()
                val intent = Intent(ctx, NorlaTorVpnService::class.java).apply {
                    action = "site.norlator.android.vpn.START"
                    putExtra("socks_port", socksPort)
                }
                ctx.startForegroundService(intent)
            }

            android.util.Log.i("VpnViewModel", "Connection rotated")
        }
        // A failure is only logged, leaving connectionState and errorMessage unchanged; exceptions
        // thrown by rotate itself are not caught here.
        result.onFailure {
            android.util.Log.w("VpnViewModel", "Rotation failed: ${it.message}")
        }
    }
}
