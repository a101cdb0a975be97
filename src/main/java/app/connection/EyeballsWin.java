package app.connection;

import kotlin.jvm.internal.Intrinsics;

/**
 * Pairs a started connection with its original index; equal only when both fields match.
 * originalIndex indexes transports and is kept as lastWorkingTransportIndex.
 */
public final class EyeballsWin {
    public final XrayConnection connection;
    public final int originalIndex;

    public EyeballsWin(XrayConnection connection, int originalIndex) {
        this.connection = connection;
        this.originalIndex = originalIndex;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EyeballsWin)) {
            return false;
        }
        EyeballsWin other = (EyeballsWin) o;
        if (!Intrinsics.areEqual(connection, other.connection)) {
            return false;
        }
        return originalIndex == other.originalIndex;
    }

    @Override
    public final int hashCode() {
        // Consistent with equals: the index hash plus 31 times the connection hash.
        return Integer.hashCode(originalIndex) + connection.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "EyeballsWin(connection=" + connection + ", originalIndex=" + originalIndex + ")";
    }
}
