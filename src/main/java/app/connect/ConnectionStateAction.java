package app.connect;

import app.connection.ConnectedState;
import app.connection.ConnectionState;
import app.connection.DisconnectedState;
import app.connection.ErrorState;
import app.connection.IdleState;

import p1.x_2;

/**
 * Chooses the callback from the state captured at construction, not from the state at click time.
 */
public final class ConnectionStateAction implements B1.a_2 {

	public final ConnectionState connectionState;
	public final B1.a_2 onDisconnected;
	public final B1.a_2 onConnected;

	public ConnectionStateAction(ConnectionState connectionState, B1.a_2 onDisconnected, B1.a_2 onConnected) {
		super();

		this.connectionState = connectionState;
		this.onDisconnected = onDisconnected;
		this.onConnected = onConnected;
	}

	@Override
	public final Object b() {
		ConnectionState connectionState = this.connectionState;
		// Disconnected and Error both go to onDisconnected, and Connected goes to onConnected.
		// Idle does nothing, and any other subtype throws N1.p_2, so a new ConnectionState
		// subclass needs a branch here.
		if (connectionState instanceof DisconnectedState || connectionState instanceof ErrorState)
			onDisconnected.b();
		else if (connectionState instanceof ConnectedState)
			onConnected.b();
		else if (!(connectionState instanceof IdleState))
			throw new N1.p_2();
		return x_2.a;
	}
}
