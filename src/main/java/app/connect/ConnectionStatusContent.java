/*
 * Holds every argument of one ConnectionScreen call and replays that call when invoked with a p_2
 * and an Integer.
 */
package app.connect;

import E.p_2;

import app.connection.ConnectionState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import screen.ConnectionScreen;

/**
 * Re-runs ConnectionScreen.ConnectionScreen with all the captured arguments, so each callback and the
 * state keep their position in the call.
 */
public final class ConnectionStatusContent implements Function2 {

	public final ConnectionState connectionState;
	public final String title;
	public final boolean enabled;
	public final Function0 onConnect;
	public final Function0 onDisconnect;
	public final Function0 onRetry;
	public final Function0 onSettings;
	public final Function0 onDismiss;
	/**
	 * Changed flags of the call being replayed; invoke sets bit 1 on them before passing them
	 * through E.d_2.R.
	 */
	public final int changedFlags;

	public ConnectionStatusContent(ConnectionState connectionState, String title, boolean enabled, Function0 onConnect, Function0 onDisconnect, Function0 onRetry, Function0 onSettings, Function0 onDismiss, int changedFlags) {
		super();

		this.connectionState = connectionState;
		this.title = title;
		this.enabled = enabled;
		this.onConnect = onConnect;
		this.onDisconnect = onDisconnect;
		this.onRetry = onRetry;
		this.onSettings = onSettings;
		this.onDismiss = onDismiss;
		this.changedFlags = changedFlags;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		p_2 composer = (p_2) obj;
		((Integer) obj2).intValue();
		// Example: stored flags 6 become 7 before E.d_2.R, so bit 1 is always set whatever value
		// was stored.
		int newChangedFlags = E.d_2.R(changedFlags | 1);
		ConnectionScreen.ConnectionScreen(connectionState, title, enabled, onConnect, onDisconnect, onRetry, onSettings, onDismiss, composer, newChangedFlags);
		return Unit.INSTANCE;
	}
}
