/*
 * Suspends callers in awaitFlow until the held ConnectionFlow's await call returns.
 */
package app.connection

import app.vpn.viewmodel.ConnectionFlow

class ConnectionWaiter(private val flow: ConnectionFlow) { suspend fun awaitFlow() { flow.await() } }
