/*
 * Signals an empty or unparseable subscription reply, or one with an unsupported version.
 */
package app.connection;

public final class InvalidResponseException extends TransportException {
    public InvalidResponseException(String message) {
        super(message);
    }
}
