/*
 * Thrown when the subscription server answers HTTP 403.
 */
package app.connection;

public final class SubscriptionInactiveException extends TransportException {
    public SubscriptionInactiveException(String message) {
        super(message);
    }
}
