/*
 * Hosts the Compose content itself. It keeps its own ViewModelStore for VpnViewModel, mirrors the
 * view model's flows into Compose state, and passes the screen its callbacks. settingsOpen decides
 * whether the subscription entry is composed above the connection screen; settings sets it, and
 * both close and a submit reset it.
 */
package site.norlator.android

import E.p_2
import android.app.Activity
import android.content.Intent
import android.net.VpnService
import android.os.Bundle
import androidx.lifecycle.ViewModelStore
import app.connect.ComposableHostLambda
import app.connection.ConnectionState
import app.vpn.viewmodel.VpnViewModel
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import screen.ConnectionScreen

/** The app's screen: ContentHost around ConnectionScreen, bound to the view model; settings opens the URL entry. */
class MainActivity : Activity() {
    private val store = ViewModelStore()
    private val scope = MainScope()
    lateinit var viewModel: VpnViewModel
    private val settingsOpen = p_2.mutableStateOf(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = androidx.lifecycle.ViewModelProvider(store, androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.getInstance(application))[VpnViewModel::class.java]
        val state = stateOf(viewModel.connectionState)
        val connecting = stateOf(viewModel.connecting)
        val connect = { connect() }
        val content = M.a_2(-1618341043, true, { c: Any?, _: Any? ->
            val composer = c as p_2
            // The entry's group is opened either way, so the positions after it stay the same.
            composer.Q(1712040381)
            if (settingsOpen.value == true) components.SubscriptionUrlEntry.SubscriptionUrlEntry({ url: Any? -> submit(url as String) }, composer, 0)
            composer.p(false)
            // The button is enabled only while connecting is not true, and the same connect lambda
            // serves as both onConnect and onRetry.
            ConnectionScreen.ConnectionScreen(state.value as ConnectionState, "VPN", connecting.value != true, connect,
                { viewModel.disconnect() }, connect, { settingsOpen.value = true },
                { settingsOpen.value = false }, composer, 0)
        })
        p_2.setContent(this, ComposableHostLambda(content, 0, 1))
    }

    /**
     * Starts with the flow's current value, so the first frame already has it. It then copies each
     * new value in from the activity's MainScope until onDestroy cancels that scope.
     */
    private fun stateOf(flow: StateFlow<Any?>) = p_2.mutableStateOf(flow.value).also { state -> scope.launch { flow.collect { state.value = it } } }

    private fun submit(url: String) {
        // Trims the URL, and an empty result becomes null, so "  " stores null.
        viewModel.subscriptionUrl.value = url.trim().ifEmpty { null }
        settingsOpen.value = false
        connect()
    }

    /** Asks for VPN consent first when the system has not given it yet. */
    private fun connect() {
        // prepare returns null once the user has already allowed this app's VPN, and otherwise the
        // consent screen's Intent. Declining brings no RESULT_OK, so nothing connects.
        val consent = VpnService.prepare(this)
        if (consent == null) viewModel.connect() else startActivityForResult(consent, CONSENT)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == CONSENT && resultCode == RESULT_OK) viewModel.connect()
    }

    override fun onDestroy() {
        scope.cancel()
        // Clearing the store calls onCleared on the view model, which launches ReleaseTunnel.
        if (!isChangingConfigurations) store.clear()
        super.onDestroy()
    }

    private companion object {
        const val CONSENT = 1
    }
}
