/*
 * TransportException that keeps the numeric HTTP status. The one-argument form builds the message,
 * e.g. 502 gives "HTTP 502".
 */
package app.connection;

/** HTTP failure carrying the response status code. */
public final class HttpStatusException extends TransportException {
    public final int statusCode;

    public HttpStatusException(int statusCode) {
        this(statusCode, "HTTP " + statusCode);
    }

    public HttpStatusException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }
}
