/*
 * Drives MainActivity through its real screen against a local SubscriptionServer that serves the
 * demo token with the fixture core binary. The tests tap labels, type into the subscription field
 * and grant VPN consent. Views are found by walking the whole hierarchy for a matching text or
 * content description, and taps climb to the nearest clickable ancestor. Every tap idles the main
 * looper, so the UI reflects the click before the next lookup.
 */
package site.norlator.android

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import app.connection.ConnectedState
import app.connection.ErrorState
import app.connection.waitFor
import app.vpn.ui.ViewAdapter
import device.SubscriptionServer
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.Fixtures

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val folder = Fixtures.tempDir().also { File(it, "demo.json").writeText(Fixtures.config()) }
    private val server = SubscriptionServer.start(folder, 0).also { Fixtures.trust() }
    private val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    private val activity = controller.get()
    private val root: View = activity.findViewById<View>(android.R.id.content)!!

    init {
        activity.applicationInfo.nativeLibraryDir = Fixtures.binary.parent
    }

    @After
    fun stop() {
        controller.destroy()
        server.shutdown()
    }

    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Pre-order list of the view and all its descendants, so firstOrNull in find picks the match
     * nearest the root along each branch.
     */
    private fun views(view: View = root): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun find(label: String) = views().firstOrNull { (it as? TextView)?.text?.toString() == label || it.contentDescription == label }

    private fun tap(label: String) {
        // Starts at the match itself, which may already be clickable, and walks up the parents; a
        // missing label fails at !! and a label with no clickable ancestor fails at first.
        generateSequence(find(label)!!) { it.parent as? View }.first { it.isClickable }.performClick()
        idle()
    }

    /**
     * single fails the test unless exactly one ViewAdapter is on screen.
     */
    private val field get() = views().filterIsInstance<ViewAdapter>().single()

    private fun submit(url: String) {
        tap("Настройки")
        field.setText(url)
        tap("Подключить")
        // The system asks for VPN consent first; the user allows it.
        val consent = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(consent.intent, Activity.RESULT_OK, null)
        // Waits up to 40 s for either outcome, idling the looper so posted state updates land.
        assertTrue(waitFor(40) { idle(50); activity.viewModel.connectionState.value.let { it is ConnectedState || it is ErrorState } })
        idle()
    }

    @Test
    fun connectFromTheScreenShowsConnectionThenDisconnects() {
        assertNotNull(find("Отключено"))
        submit("https://localhost:${server.port}/sub/demo")
        assertNotNull(find("Подключено"))
        assertNotNull(find("VLESS+WS"))
        assertNotNull(find("localhost"))
        assertNull(find("https://..."))
        tap("Отключить")
        assertTrue(waitFor { idle(50); find("Отключено") != null })
    }

    @Test
    fun emptySubmitEndsInError() {
        // An empty field still goes through the consent step, then ends in the view model's
        // missing URL error.
        submit("")
        assertNotNull(find("Ошибка"))
        assertNotNull(find("No subscription URL set"))
    }

    @Test
    fun pasteFillsTheField() {
        tap("Настройки")
        activity.getSystemService(ClipboardManager::class.java)!!.setPrimaryClip(ClipData.newPlainText("url", "https://localhost/sub/x"))
        tap("Вставить")
        assertEquals("https://localhost/sub/x", field.text)
        assertNull(find("https://..."))
    }

    @Test
    fun focusRunsTextInputSessionAndBlinksCursor() {
        tap("Настройки")
        val field = field
        val imm = activity.getSystemService(InputMethodManager::class.java)
        field.requestFocus()
        idle()
        assertTrue(shadowOf(imm).isSoftInputVisible)
        val input = field.onCreateInputConnection(EditorInfo())!!
        input.commitText("https://host/sub/a", 1)
        input.deleteSurroundingText(2, 0)
        assertEquals("https://host/sub", field.text)
        // Four samples 500 ms apart must include both alpha 0 and alpha 1, so the cursor blinks
        // while the field is focused.
        val alphas = (0 until 4).map { idle(500); field.blink.alpha.value }
        assertEquals(setOf(0f, 1f), alphas.toSet())
        // Closing the entry takes the focus from the field.
        tap("Закрыть")
        idle(1000)
        assertFalse(field.isFocused)
        assertFalse(shadowOf(imm).isSoftInputVisible)
        // Without focus the field offers no input connection, and the cursor stays hidden at alpha
        // 0.
        assertNull(field.onCreateInputConnection(EditorInfo()))
        assertEquals(0f, field.blink.alpha.value)
    }
}
