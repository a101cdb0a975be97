/*
 * Checked base for the transport and subscription failures; each subclass only passes a message.
 */
package app.connection;

public abstract class TransportException extends Exception {
    public TransportException(String message) {
        super(message);
    }
}
