package app.connection

/** Base of the connection states: Disconnected, Idle (connecting), Connected and Error. */
abstract class ConnectionState
