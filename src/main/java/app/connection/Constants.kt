/*
 * Compile-time Long constants; reading may take 15, five more than connecting.
 */
package app.connection

/** Subscription request timeouts, in seconds. */
object Constants {
    const val CONNECT_TIMEOUT_SEC = 10L
    const val READ_TIMEOUT_SEC = 15L
}
