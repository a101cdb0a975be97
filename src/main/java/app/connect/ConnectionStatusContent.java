package app.connect;

import E.p_2;

import app.connection.ConnectionState;

import p1.x_2;

import screen.ConnectionScreen;

/**
 * Re-runs ConnectionScreen.ConnectionScreen with all the captured arguments, so each callback and the
 * state keep their position in the call.
 */
public final class ConnectionStatusContent implements B1.e_2 {

	public final ConnectionState connectionState;
	public final String title;
	public final boolean enabled;
	public final B1.a_2 onConnect;
	public final B1.a_2 onDisconnect;
	public final B1.a_2 onRetry;
	public final B1.a_2 onSettings;
	public final B1.a_2 onDismiss;
	public final int changedFlags;

	public ConnectionStatusContent(ConnectionState connectionState, String title, boolean enabled, B1.a_2 onConnect, B1.a_2 onDisconnect, B1.a_2 onRetry, B1.a_2 onSettings, B1.a_2 onDismiss, int changedFlags) {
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
	public final Object e(Object obj, Object obj2) {
		p_2 composer = (p_2) obj;
		((Integer) obj2).intValue();
		// Bit 0 is ORed in before E.d_2.R, so its input always has that bit set. For example,
		// changedFlags 6 becomes 7.
		int newChangedFlags = E.d_2.R(changedFlags | 1);
		ConnectionScreen.ConnectionScreen(connectionState, title, enabled, onConnect, onDisconnect, onRetry, onSettings, onDismiss, composer, newChangedFlags);
		return x_2.a;
	}
}
