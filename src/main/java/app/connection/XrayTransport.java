package app.connection;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.List;

import site.norlator.android.core.models.ProtocolServer;

public final class XrayTransport implements Transport {
    public final File binaryFile;
    public final ProtocolServer server;
    public final File configDir;
    public final String protocolName;

    @Override
    public final String getName() {
        return protocolName;
    }

    @Override
    public final XrayConnection start(int socksPort) throws IOException, BinaryNotFoundException, MissingUuidException {
        File binaryFile = this.binaryFile;
        // Checked before any file is written, so a missing binary leaves no config file behind.
        if (!binaryFile.exists()) {
            throw new BinaryNotFoundException("Binary not found: ".concat(binaryFile.getAbsolutePath()));
        }
        ProtocolServer server = this.server;
        String uuid = server.getUuid();
        if (uuid == null) {
            throw new MissingUuidException("Missing VLESS UUID");
        }
        String sni = server.getSni();
        // Without an SNI the server host is used; without a path, "/" is used.
        if (sni == null) {
            sni = server.getHost();
        }
        String path = server.getPath();
        if (path == null) {
            path = "/";
        }
        b2.x_2 streamSettings;
        // Any transport other than "ws" takes the XHTTP branch, defaulting mode to "auto" and ALPN
        // to ["h2"].
        if (C1.l_2.a(server.getTransport(), "ws")) {
            b2.y_2 stream = new b2.y_2();
            m2.d_2.a0(stream, "network", "ws");
            m2.d_2.a0(stream, "security", "tls");
            m2.d_2.c0(stream, "tlsSettings", new TransportSettingsBuilder(sni, 0));
            m2.d_2.c0(stream, "wsSettings", new TransportSettingsBuilder(path, 1));
            streamSettings = stream.a();
        } else {
            String mode = server.getMode();
            String resolvedMode = mode == null ? "auto" : mode;
            List<String> alpn = server.getAlpn();
            List alpnList = alpn == null ? kotlin.collections.CollectionsKt.listOf("h2") : alpn;
            b2.y_2 stream = new b2.y_2();
            m2.d_2.a0(stream, "network", "xhttp");
            m2.d_2.a0(stream, "security", "tls");
            m2.d_2.c0(stream, "tlsSettings", new ServerSettingsBuilder(3, sni, alpnList));
            m2.d_2.c0(stream, "xhttpSettings", new OutboundSettingsBuilder(path, resolvedMode, this));
            streamSettings = stream.a();
        }
        b2.y_2 root = new b2.y_2();
        m2.d_2.c0(root, "log", new ConfigSectionBuilder(8));
        b2.f inbounds = new b2.f();
        m2.d_2.o(inbounds, new SocksInboundBuilder(socksPort));
        root.b("inbounds", new b2.e_2(inbounds.a));
        b2.f outbounds = new b2.f();
        m2.d_2.o(outbounds, new OutboundSettingsBuilder(streamSettings, this, uuid));
        root.b("outbounds", new b2.e_2(outbounds.a));
        b2.y_2 routing = new b2.y_2();
        b2.f rules = new b2.f();
        m2.d_2.o(rules, new ConfigSectionBuilder(6));
        routing.b("rules", new b2.e_2(rules.a));
        root.b("routing", routing.a());
        b2.x_2 config = root.a();
        File configDir = this.configDir;
        // The mkdirs result is ignored; if the directory cannot be made, writing the config fails
        // instead.
        configDir.mkdirs();
        File configFile = new File(configDir, C1.j_2.g("xray-", ".json", socksPort));
        z.b_2.a(configFile, config.toString());
        String[] command = {binaryFile.getAbsolutePath(), "run", "-c", configFile.getAbsolutePath()};
        // Output is merged and discarded, and the process is not awaited, so this returns once
        // spawned, not once ready.
        Process process = new ProcessBuilder(command).redirectErrorStream(true)
                .redirectOutput(ProcessBuilder.Redirect.to(new File("/dev/null"))).start();
        String host = server.getHost();
        int port = server.getPort();
        Log.i("XrayTransport", this.protocolName + " spawned on port " + socksPort + " -> " + host + ":" + port);
        // The returned connection owns the process and config file; closing it kills one and
        // deletes the other.
        return new XrayConnection(process, socksPort, this.protocolName, server.getHost(), configFile);
    }

    public XrayTransport(File binaryFile, ProtocolServer server, File configDir) {
        this.binaryFile = binaryFile;
        this.server = server;
        this.configDir = configDir;
        // Uses the same "ws" test as start2, so the name always matches the branch taken there.
        this.protocolName = C1.l_2.a(server.getTransport(), "ws") ? "VLESS+WS" : "VLESS+XHTTP";
    }
}
