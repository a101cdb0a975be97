/*
 * Thrown by XrayTransport.start when the executable file does not exist.
 */
package app.connection;

public final class BinaryNotFoundException extends TransportException {
    public BinaryNotFoundException(String message) {
        super(message);
    }
}
