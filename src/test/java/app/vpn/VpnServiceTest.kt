/*
 * Runs NorlaTorVpnService under Robolectric with ShadowVpnBuilder in place of the VPN builder, and
 * sends commands straight to onStartCommand. It checks the forwarder's target, that the app's own
 * package is excluded from the tunnel, the notification text, the move to a new port and the
 * shutdown.
 */
package app.vpn

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import device.ShadowVpnBuilder
import site.norlator.android.vpn.NorlaTorVpnService

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowVpnBuilder::class])
class VpnServiceTest {
    @Test
    fun startForwardsSocksPortAndStopEndsIt() {
        val controller = Robolectric.buildService(NorlaTorVpnService::class.java).create()
        val service = controller.get()
        // The extra is always set, so STOP carries port 0, which the service ignores.
        fun send(action: String, port: Int = 0) = service.onStartCommand(Intent(action).putExtra("socks_port", port), 0, 1)

        send(NorlaTorVpnService.ACTION_START, 10808)
        val first = service.forwarder!!
        assertEquals("127.0.0.1" to 10808, first.socksHost to first.socksPort)
        assertTrue(first.isRunning)
        assertEquals(listOf(service.packageName), ShadowVpnBuilder.disallowed)
        val notification = shadowOf(service).lastForegroundNotification
        assertEquals("SOCKS 127.0.0.1:10808", shadowOf(notification).contentText)

        // A second START must stop the first forwarder and aim a new one at 10809.
        send(NorlaTorVpnService.ACTION_START, 10809)
        assertFalse(first.isRunning)
        assertEquals(10809, service.forwarder!!.socksPort)

        val second = service.forwarder!!
        send(NorlaTorVpnService.ACTION_STOP)
        assertFalse(second.isRunning)
        assertNull(service.forwarder)
        assertTrue(shadowOf(service).isForegroundStopped && shadowOf(service).isStoppedBySelf)
    }
}
