package app.connect;

import app.connection.ConnectedState;
import app.connection.ConnectionState;
import app.connection.DisconnectedState;
import app.connection.ErrorState;
import app.connection.IdleState;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Chooses the callback from the state captured at construction, not from the state at click time.
 */
public final class ConnectionStateAction implements Function0 {

	public final ConnectionState connectionState;
	public final Function0 onDisconnected;
	public final Function0 onConnected;

	public ConnectionStateAction(ConnectionState connectionState, Function0 onDisconnected, Function0 onConnected) {
		super();

		this.connectionState = connectionState;
		this.onDisconnected = onDisconnected;
		this.onConnected = onConnected;
	}

	@Override
	public final Object invoke() {
		ConnectionState connectionState = this.connectionState;
		// Disconnected and Error both go to onDisconnected, and Connected goes to onConnected.
		// Idle does nothing, and any other subtype throws NoWhenBranchMatchedException, so a new ConnectionState
		// subclass needs a branch here.
		if (connectionState instanceof DisconnectedState || connectionState instanceof ErrorState)
			onDisconnected.invoke();
		else if (connectionState instanceof ConnectedState)
			onConnected.invoke();
		else if (!(connectionState instanceof IdleState))
			throw new NoWhenBranchMatchedException();
		return Unit.INSTANCE;
	}
}
