/*
 * A singleton with no data; ConnectionButton shows "..." for it.
 */
package app.connection

/** A connect is in progress. */
object IdleState : ConnectionState() {
    override fun toString() = "Idle"
}
