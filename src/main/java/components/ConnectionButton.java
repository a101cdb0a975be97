/*
 * Composable that picks a colour and a word from the state's type, then draws composer.button at
 * size 128 with the word as its content. When a restart scope comes back, it registers a lambda
 * that calls this function again with the same arguments. Connected shows Отключить and Idle shows
 * "...".
 */
package components;

import B.b1_2;

import E.p_2;

import app.connection.ConnectedState;
import app.connection.ConnectionState;
import app.connection.ErrorState;
import app.connection.IdleState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/** The big round connect button: its colour and word follow the state; dimmed and inert while disabled. */
public final class ConnectionButton {

	public static final void ConnectionButton(ConnectionState state, boolean enabled, Function0 onClick, Q.o_2 modifier, p_2 composer, int flags) {
		composer = composer.startRestartGroup(-1570536157);
		B.m_2 colors = (B.m_2) composer.k(B.o_2.a);
		long color;
		String word;
		if (state instanceof ConnectedState) {
			color = colors.f;
			word = "Отключить";
		} else if (state instanceof IdleState) {
			color = X.t_2.b(colors.o, 0.5F);
			word = "...";
		} else {
			// Disconnected and any unknown state share this branch; only ErrorState changes the
			// colour, not the word.
			color = state instanceof ErrorState ? colors.w : colors.a;
			word = "Подключить";
		}
		composer.button(onClick, enabled, color, (modifier == null ? Q.l_2.a : modifier).size(128), (Function3) (rowScope, c, f) -> {
			b1_2.b(word, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (p_2) c, 0, 0, 131070);
			return Unit.INSTANCE;
		});
		p_2.Group scope = composer.endRestartGroup();
		if (scope != null)
			scope.updateScope((c, f) -> {
				ConnectionButton(state, enabled, onClick, modifier, (p_2) c, E.d_2.R(flags | 1));
				return Unit.INSTANCE;
			});
	}
}
