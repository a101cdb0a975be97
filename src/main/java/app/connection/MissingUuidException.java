/*
 * Thrown by XrayTransport.start when the server has no UUID.
 */
package app.connection;

public final class MissingUuidException extends TransportException {
    public MissingUuidException(String message) {
        super(message);
    }
}
