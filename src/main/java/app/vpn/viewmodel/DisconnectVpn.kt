/*
 * Tears down the connection. It cancels and clears the policy's dispatcher, disconnects the
 * manager and sends STOP to the VPN service, then marks the state disconnected and zeroes
 * connectedAt.
 */
package app.vpn.viewmodel

import android.app.Application
import android.content.Intent
import app.connection.DisconnectedState
import kotlinx.coroutines.CancellationException
import site.norlator.android.vpn.NorlaTorVpnService

class DisconnectVpn(private val viewModel: VpnViewModel) {
    suspend fun run() {
        try {
            viewModel.policy.dispatcher?.cancel()
            viewModel.policy.dispatcher = null

            viewModel.connectionManager.disconnect()

            // Stop foreground service
            val ctx = viewModel.getApplication<Application>()
            val intent = Intent(ctx, NorlaTorVpnService::class.java).apply {
                action = "site.norlator.android.vpn.STOP"
            }
            ctx.startService(intent)

            viewModel.connectionState.value = DisconnectedState.INSTANCE
            viewModel.connectedAt = 0
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // If any step throws, the later steps are skipped, so connectionState and connectedAt
            // keep their old values and only errorMessage is set.
            android.util.Log.e("VpnViewModel", "Disconnect failed", e)
            viewModel.errorMessage.value = e.message
        }
    }
}
