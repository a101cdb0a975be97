package app.connection;

import java.io.IOException;

import org.json.JSONException;

/**
 * Protocol-specific transport. Each implementation knows how to launch
 * the binary that runs the protocol and produce an [[XrayConnection]].
 */

public interface Transport {
    /**
     * Name used in logs and connection records, such as "VLESS+WS" or "VLESS+XHTTP".
     */
    String getName();

    /**
     * Launch the protocol stack on `socksPort`. Returns an [[XrayConnection]]
     * for the started process, or throws.
     */
    XrayConnection start(int socksPort) throws IOException, InterruptedException, JSONException, BinaryNotFoundException, MissingUuidException;
}
