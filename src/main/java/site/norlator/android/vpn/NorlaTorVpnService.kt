/*
 * Runs a foreground VPN that sends all IPv4 traffic of other apps to a local SOCKS port through a
 * PacketForwarder. START builds the tunnel interface once and keeps it in tunnel. It then replaces
 * any running forwarder with one aimed at the requested port, so a port change reuses the same
 * interface. STOP and onDestroy both stop the forwarder and close the tunnel.
 */
package site.norlator.android.vpn

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.net.VpnService
import android.os.ParcelFileDescriptor
import forwarder.PacketForwarder
import java.net.InetAddress

/**
 * The VPN: START (extra socks_port) goes to the foreground and hands the VPN interface and the
 * local SOCKS port to the packet forwarder; a later START moves it to the new port; STOP ends all.
 */
class NorlaTorVpnService : VpnService() {
    /**
     * Built by the first START, reused by later ones and cleared by STOP.
     */
    private var tunnel: ParcelFileDescriptor? = null
    var forwarder: PacketForwarder? = null
        private set

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            // A START without the extra gets port 0.
            ACTION_START -> start(intent.getIntExtra(EXTRA_SOCKS_PORT, 0))
            ACTION_STOP -> stop()
        }
        return START_NOT_STICKY
    }

    private fun start(socksPort: Int) {
        // The service goes to the foreground before the tunnel is built; if establish returns
        // null, as it does without VPN consent, stop undoes this and ends the service.
        startForeground(NOTIFICATION_ID, notification(socksPort))
        // The app itself stays outside the tunnel, so the proxy core's own traffic does not loop.
        val tun = tunnel ?: Builder().setSession("VPN").addAddress(InetAddress.getByName("10.8.0.2"), 32).addRoute(InetAddress.getByName("0.0.0.0"), 0)
            .addDisallowedApplication(packageName).establish()?.also { tunnel = it } ?: return stop()
        // The old forwarder stops before the new one starts reading the same descriptor.
        forwarder?.stop()
        forwarder = PacketForwarder(tun.fileDescriptor, "127.0.0.1", socksPort).also { it.start() }
    }

    private fun stop() {
        forwarder?.stop()
        forwarder = null
        tunnel?.close()
        tunnel = null
        stopForeground(STOP_FOREGROUND_REMOVE)
        stopSelf()
    }

    override fun onDestroy() {
        forwarder?.stop()
        tunnel?.close()
        super.onDestroy()
    }

    private fun notification(socksPort: Int): Notification {
        val manager = getSystemService(NotificationManager::class.java)!!
        manager.createNotificationChannel(NotificationChannel(CHANNEL, "VPN", NotificationManager.IMPORTANCE_LOW))
        return Notification.Builder(this, CHANNEL).setSmallIcon(android.R.drawable.ic_lock_lock)
            .setContentTitle("VPN").setContentText("SOCKS 127.0.0.1:$socksPort").setOngoing(true).build()
    }

    companion object {
        const val ACTION_START = "site.norlator.android.vpn.START"
        const val ACTION_STOP = "site.norlator.android.vpn.STOP"
        const val EXTRA_SOCKS_PORT = "socks_port"
        private const val CHANNEL = "vpn"
        private const val NOTIFICATION_ID = 1
    }
}
