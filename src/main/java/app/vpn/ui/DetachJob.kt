/*
 * Runs the given attach task through runViewSession with the adapter.
 */
package app.vpn.ui

import app.host.runViewSession

class DetachJob(private val adapter: ViewAdapter, private val task: RunAttach) {
    suspend fun run() {
        runViewSession(adapter, task)
    }
}
