/*
 * Error state that carries a message; two error states are equal when their messages are equal.
 */
package app.connection;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorState extends ConnectionState {
    public final String message;

    public ErrorState(String message) {
        this.message = message;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ErrorState)) {
            return false;
        }
        ErrorState other = (ErrorState) o;
        if (!Intrinsics.areEqual(message, other.message)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Calls message.hashCode() directly, so message must be non-null here even though equals
        // compares it with the null-tolerant areEqual.
        return message.hashCode();
    }

    @Override
    public final String toString() {
        return "Error(message=" + message + ")";
    }
}
