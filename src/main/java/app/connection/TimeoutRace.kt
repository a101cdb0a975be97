package app.connection

/**
 * originalIndex indexes transports and is kept as lastWorkingTransportIndex.
 */
data class EyeballsWin(val connection: XrayConnection, val originalIndex: Int)
