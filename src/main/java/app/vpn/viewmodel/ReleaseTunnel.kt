/*
 * Disconnects the view model's connection manager without changing any published state.
 */
package app.vpn.viewmodel

class ReleaseTunnel(private val viewModel: VpnViewModel) {
    suspend fun run() {
        viewModel.connectionManager.disconnect()
    }
}
