/*
 * Disconnected state with no fields. Every DisconnectedState equals every other and returns the
 * same constant hash, so INSTANCE and any new instance behave alike in sets and maps.
 */
package app.connection;

public final class DisconnectedState extends ConnectionState {
    public static final DisconnectedState INSTANCE = new DisconnectedState();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DisconnectedState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1228812080;
    }

    @Override
    public final String toString() {
        return "Disconnected";
    }
}
