package forwarder;

import android.util.Log;

import java.io.FileDescriptor;

/**
 * Stand-in for the native packet forwarder (tun to SOCKS) that the VPN service hands its interface
 * and SOCKS port to. No TUN device can be had here, so it only holds the pair while running.
 */
public final class PacketForwarder {
    public final FileDescriptor tun;
    public final String socksHost;
    public final int socksPort;
    private volatile boolean running;

    public PacketForwarder(FileDescriptor tun, String socksHost, int socksPort) {
        this.tun = tun;
        this.socksHost = socksHost;
        this.socksPort = socksPort;
    }

    public void start() {
        running = true;
        Log.i("PacketForwarder", "forwarding the VPN interface to socks " + socksHost + ":" + socksPort);
    }

    public void stop() {
        running = false;
    }

    public boolean isRunning() {
        return running;
    }
}
