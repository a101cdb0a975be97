/*
 * Declares only await, which returns Unit: it signals completion but no value.
 */
package app.vpn.viewmodel

/** Something a caller can wait on until it has finished. */
interface ConnectionFlow {
    suspend fun await()
}
