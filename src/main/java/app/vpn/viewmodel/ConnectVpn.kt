/*
 * Connects the VPN for the view model. It resets state, then fetches the subscription and builds
 * transports only when the pool is empty, and then connects. On success it publishes the manager's
 * state and records the connect time. If connected, it also starts the foreground VPN service with
 * the SOCKS port and schedules rotation. Failures end in an error message.
 */
package app.vpn.viewmodel

import android.app.Application
import android.content.Intent
import app.connection.ConnectedState
import app.connection.ErrorState
import app.connection.IdleState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import site.norlator.android.vpn.NorlaTorVpnService

class ConnectVpn(private val viewModel: VpnViewModel) {
    suspend fun run() {
        try {
            viewModel.connectionState.value = IdleState
            viewModel.errorMessage.value = null

            // Without a URL this throws into the generic catch below, which sets ErrorState.
            val url = viewModel.subscriptionUrl.value
                ?: throw IllegalStateException("No subscription URL set")

            // Fetch config and build transports if pool is empty
            if (viewModel.connectionManager.transports.isEmpty()) {
                viewModel.connecting.value = true
                // Only the network fetch runs on the IO dispatcher; building the transports
                // resumes on the caller's context.
                val config = withContext(Dispatchers.IO) {
                    FetchSubscription(url).run()
                }

                val ctx = viewModel.getApplication<Application>()
                val transports = viewModel.buildTransports(ctx, config.protocols)
                viewModel.connectionManager.transports = transports
                // If fetching or building throws, this line is skipped and the catch block resets
                // connecting instead.
                // A cancelled scope (the view model cleared) leaves it as is.
                viewModel.connecting.value = false
            }

            val result = viewModel.connectionManager.connect()

            result.onSuccess {
                val state = viewModel.connectionManager.state
                viewModel.connectionState.value = state
                viewModel.connectedAt = System.currentTimeMillis()

                if (state is ConnectedState) {
                    val socksPort = state.socksPort
                    val ctx = viewModel.getApplication<Application>()
                    val intent = Intent(ctx, NorlaTorVpnService::class.java).apply {
                        action = "site.norlator.android.vpn.START"
                        putExtra("socks_port", socksPort)
                    }
                    ctx.startForegroundService(intent)

                    viewModel.scheduleRotation()
                }
            }

            // A failed Result does not reach the catch, so the state shown is the manager's own
            // rather than ErrorState.
            result.onFailure { error ->
                viewModel.connectionState.value = viewModel.connectionManager.state
                viewModel.errorMessage.value = error.message ?: "Connection failed"
            }

        } catch (e: CancellationException) {
            // Cancellation is rethrown ahead of the Exception catch so the coroutine still cancels
            // and no error state is shown.
            throw e
        } catch (e: Exception) {
            android.util.Log.e("VpnViewModel", "Connect failed", e)
            viewModel.connectionState.value = ErrorState(e.message ?: "Unknown error")
            viewModel.errorMessage.value = e.message ?: "Connection failed"
            viewModel.connecting.value = false
        }
    }
}
