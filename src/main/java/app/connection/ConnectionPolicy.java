/*
 * Holds fixed timing defaults: a 5-second handshake timeout, up to three rotation retries and a
 * 360-second rotation interval.
 */
package app.connection;

/** Timing and retry settings. */
public final class ConnectionPolicy {
    /**
     * The only mutable field; the constructor leaves it null.
     */
    public kotlinx.coroutines.Job dispatcher;
    public final long handshakeTimeoutMillis;
    public final int maxRotationRetries;
    public final int rotationIntervalSeconds;

    public ConnectionPolicy() {
        handshakeTimeoutMillis = 5_000L;
        maxRotationRetries = 3;
        rotationIntervalSeconds = 360;
    }
}
