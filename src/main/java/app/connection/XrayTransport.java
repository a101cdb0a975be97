/*
 * Launches a VLESS proxy process for one server. start() first checks that the binary exists and
 * that a UUID is set, then fills defaults. It builds a JSON config with a loopback SOCKS inbound,
 * one proxy outbound and one routing rule, writes the config into configDir and spawns the binary
 * with "run -c". Stream settings take the WebSocket branch only when the server transport is
 * exactly "ws" and the XHTTP branch otherwise. The returned XrayConnection owns the process and
 * the config file.
 */
package app.connection;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.List;

import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import kotlinx.serialization.json.JsonArrayBuilder;
import kotlinx.serialization.json.JsonElementBuildersKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonObjectBuilder;

import site.norlator.android.core.models.ProtocolServer;

public final class XrayTransport implements Transport {
    /**
     * Executable to spawn. start checks that it exists before writing anything.
     */
    public final File binaryFile;
    public final ProtocolServer server;
    /**
     * Directory that holds the per-port config files. start creates it when missing.
     */
    public final File configDir;
    public final String protocolName;

    @Override
    public final String getName() {
        return protocolName;
    }

    @Override
    public final XrayConnection start(int socksPort) throws IOException, BinaryNotFoundException, MissingUuidException {
        File binaryFile = this.binaryFile;
        // Checked before any file is written, so a missing binary leaves nothing behind in
        // configDir.
        if (!binaryFile.exists()) {
            throw new BinaryNotFoundException("Binary not found: ".concat(binaryFile.getAbsolutePath()));
        }
        ProtocolServer server = this.server;
        String uuid = server.getUuid();
        // A null UUID stops the launch before any config is built.
        if (uuid == null) {
            throw new MissingUuidException("Missing VLESS UUID");
        }
        String sni = server.getSni();
        // SNI falls back to the server host, e.g. host h with no sni gives serverName h.
        if (sni == null) {
            sni = server.getHost();
        }
        String path = server.getPath();
        if (path == null) {
            path = "/";
        }
        JsonObject streamSettings;
        // The match is exact and case-sensitive, so "WS" or a null transport takes the XHTTP
        // branch.
        if (Intrinsics.areEqual(server.getTransport(), "ws")) {
            JsonObjectBuilder stream = new JsonObjectBuilder();
            JsonElementBuildersKt.put(stream, "network", "ws");
            JsonElementBuildersKt.put(stream, "security", "tls");
            JsonElementBuildersKt.putJsonObject(stream, "tlsSettings", new TransportSettingsBuilder(sni, 0));
            JsonElementBuildersKt.putJsonObject(stream, "wsSettings", new TransportSettingsBuilder(path, 1));
            streamSettings = stream.build();
        } else {
            String mode = server.getMode();
            // Mode defaults to "auto" and ALPN to ["h2"] only on the XHTTP path; the ws branch
            // ignores both values.
            String resolvedMode = mode == null ? "auto" : mode;
            List<String> alpn = server.getAlpn();
            List alpnList = alpn == null ? kotlin.collections.CollectionsKt.listOf("h2") : alpn;
            JsonObjectBuilder stream = new JsonObjectBuilder();
            JsonElementBuildersKt.put(stream, "network", "xhttp");
            JsonElementBuildersKt.put(stream, "security", "tls");
            JsonElementBuildersKt.putJsonObject(stream, "tlsSettings", new ServerSettingsBuilder(3, sni, alpnList));
            JsonElementBuildersKt.putJsonObject(stream, "xhttpSettings", new OutboundSettingsBuilder(path, resolvedMode, this));
            streamSettings = stream.build();
        }
        JsonObjectBuilder root = new JsonObjectBuilder();
        JsonElementBuildersKt.putJsonObject(root, "log", new ConfigSectionBuilder(8));
        JsonArrayBuilder inbounds = new JsonArrayBuilder();
        JsonElementBuildersKt.addJsonObject(inbounds, new SocksInboundBuilder(socksPort));
        root.put("inbounds", inbounds.build());
        JsonArrayBuilder outbounds = new JsonArrayBuilder();
        // The outbound receives the stream settings built above together with the UUID checked
        // earlier.
        JsonElementBuildersKt.addJsonObject(outbounds, new OutboundSettingsBuilder(streamSettings, this, uuid));
        root.put("outbounds", outbounds.build());
        JsonObjectBuilder routing = new JsonObjectBuilder();
        JsonArrayBuilder rules = new JsonArrayBuilder();
        JsonElementBuildersKt.addJsonObject(rules, new ConfigSectionBuilder(6));
        routing.put("rules", rules.build());
        root.put("routing", routing.build());
        JsonObject config = root.build();
        File configDir = this.configDir;
        // mkdirs reports failure only through its ignored result; if the directory is still
        // missing, writeText throws IOException.
        configDir.mkdirs();
        // The name depends only on the port, e.g. 10808 gives xray-10808.json, so a later start on
        // the same port overwrites that file.
        File configFile = new File(configDir, "xray-" + socksPort + ".json");
        FilesKt.writeText(configFile, config.toString(), Charsets.UTF_8);
        String[] command = {binaryFile.getAbsolutePath(), "run", "-c", configFile.getAbsolutePath()};
        // stderr is merged into stdout and both go to /dev/null, so the process output cannot be
        // read back. start returns as soon as the process is spawned, without waiting for it to be
        // ready.
        Process process = new ProcessBuilder(command).redirectErrorStream(true)
                .redirectOutput(ProcessBuilder.Redirect.to(new File("/dev/null"))).start();
        String host = server.getHost();
        int port = server.getPort();
        Log.i("XrayTransport", this.protocolName + " spawned on port " + socksPort + " -> " + host + ":" + port);
        // The caller owns this handle and must close it to kill the process and delete the config
        // file.
        return new XrayConnection(process, socksPort, this.protocolName, server.getHost(), configFile);
    }

    public XrayTransport(File binaryFile, ProtocolServer server, File configDir) {
        this.binaryFile = binaryFile;
        this.server = server;
        this.configDir = configDir;
        // Uses the same "ws" test as start, so the name always matches the branch taken there.
        this.protocolName = Intrinsics.areEqual(server.getTransport(), "ws") ? "VLESS+WS" : "VLESS+XHTTP";
    }
}
