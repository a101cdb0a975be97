/*
 * General transport failure that carries only a message.
 */
package app.connection;

public final class TransportFailureException extends TransportException {
    public TransportFailureException(String message) {
        super(message);
    }
}
