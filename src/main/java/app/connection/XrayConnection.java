/*
 * Handle for one launched proxy process, holding the Process, its SOCKS port, protocol name,
 * server host and the config file written for it. close() force-kills the process and then deletes
 * the config file when one is set. Equality and hashing cover all five fields, so handles match
 * only when process, port, names and file all match.
 */
package app.connection;

import java.io.Closeable;
import java.io.File;
import kotlin.jvm.internal.Intrinsics;

/**
 * Handle to a running protocol stack. Closing kills the process and
 * deletes its config file.
 */
public final class XrayConnection implements Closeable {
    public final Process process;
    public final int socksPort;
    public final String protocolName;
    public final String serverHost;
    public final File configFile;

    public XrayConnection(Process process, int socksPort, String protocolName, String serverHost, File configFile) {
        this.process = process;
        this.socksPort = socksPort;
        this.protocolName = protocolName;
        this.serverHost = serverHost;
        this.configFile = configFile;
    }

    @Override
    public final void close() {
        // destroyForcibly returns without waiting, so the process may still be exiting when close
        // returns.
        process.destroyForcibly();
        File configFile = this.configFile;
        // configFile is the only field checked for null; a null file means there is nothing to
        // delete.
        if (configFile != null) {
            // The boolean result is dropped, so a file that cannot be deleted stays behind without
            // any error.
            configFile.delete();
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof XrayConnection)) {
            return false;
        }
        XrayConnection other = (XrayConnection) o;
        if (!Intrinsics.areEqual(process, other.process)) {
            return false;
        }
        if (socksPort != other.socksPort) {
            return false;
        }
        if (!Intrinsics.areEqual(protocolName, other.protocolName)) {
            return false;
        }
        if (!Intrinsics.areEqual(serverHost, other.serverHost)) {
            return false;
        }
        if (!Intrinsics.areEqual(configFile, other.configFile)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // protocolName and serverHost are hashed directly and must be non-null, while a null
        // configFile contributes 0.
        int result = process.hashCode() * 31;
        result = m.j_2.b(socksPort, result, 31);
        result = (protocolName.hashCode() + result) * 31;
        result = (serverHost.hashCode() + result) * 31;
        File configFile = this.configFile;
        return result + (configFile == null ? 0 : configFile.hashCode());
    }

    @Override
    public final String toString() {
        return "Connection(process=" + process + ", socksPort=" + socksPort + ", protocolName=" + protocolName
                + ", serverHost=" + serverHost + ", configFile=" + configFile + ")";
    }
}
