/*
 * Composable screen that shows a title, an error message with a retry button when the state is
 * ErrorState, a close button, and the connection card. A remembered Ticker runs only while the
 * state is ConnectedState and passes its time state to the card, so the time counts up while
 * connected and drops to 0 otherwise.
 */
package screen;

import B.b1_2;

import E.p_2;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import app.connect.ConnectionCardContent;
import app.connect.ConnectionStatusContent;
import app.connection.ConnectedState;
import app.connection.ConnectionState;
import app.connection.ErrorState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/** The connection screen: title, the error with a retry, a close button and the connection card. */
public final class ConnectionScreen {

	/** Writes the time connected (ms) into its state every second on the main looper. */
	static final class Ticker implements Runnable {
		final p_2.MutableState time = p_2.mutableStateOf(0L);
		final Handler handler = new Handler(Looper.getMainLooper());
		/**
		 * -1 means stopped. start is set when ConnectedState is first seen, and a tick is queued
		 * exactly while it is 0 or more.
		 */
		long start = -1;

		@Override
		public void run() {
			// uptimeMillis does not advance during deep sleep, so time spent asleep is not
			// counted.
			time.setValue(SystemClock.uptimeMillis() - start);
			handler.postDelayed(this, 1000);
		}
	}

	static Function3 label(String text) {
		return (rowScope, c, f) -> {
			b1_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (p_2) c, 6, 0, 131070);
			return Unit.INSTANCE;
		};
	}

	public static final void ConnectionScreen(ConnectionState state, String title, boolean enabled, Function0 onConnect, Function0 onDisconnect, Function0 onRetry, Function0 onSettings, Function0 onDismiss, p_2 composer, int flags) {
		composer = composer.startRestartGroup(-2045398125);
		Object remembered = composer.G();
		if (remembered == E.l_2.a) {
			remembered = new Ticker();
			composer.Y(remembered);
		}
		Ticker ticker = (Ticker) remembered;
		if (state instanceof ConnectedState) {
			// Starts only on the first Connected run; later runs while connected leave the ticker
			// alone. Connecting at uptime 10000 queues the first tick for about 11000, and that
			// tick writes about 1000.
			if (ticker.start < 0) {
				ticker.start = SystemClock.uptimeMillis();
				ticker.handler.postDelayed(ticker, 1000);
			}
		} else if (ticker.start >= 0) {
			// Removes the queued tick before resetting, so the counter stops at the reset value of
			// 0.
			ticker.handler.removeCallbacks(ticker);
			ticker.start = -1;
			ticker.time.setValue(0L);
		}
		B.m_2 colors = (B.m_2) composer.k(B.o_2.a);
		composer.column(androidx.compose.foundation.layout.c_2.b, (c, f) -> {
			p_2 column = (p_2) c;
			b1_2.b(title, Q.l_2.a.pad(16, 16, 16, 8), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, new x0.H_2(22), column, 0, 0, 65530);
			// The error group is opened in every state, so the groups after it keep their positions.
			column.Q(-1392734370);
			if (state instanceof ErrorState) {
				// The message and the retry button use colors.w, the same colour ConnectionButton
				// gives ErrorState.
				b1_2.b(((ErrorState) state).message, Q.l_2.a.pad(16, 0, 16, 8), colors.w, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, column, 0, 0, 65530);
				column.button(onRetry, true, colors.w, null, label("Повторить"));
			}
			column.p(false);
			column.button(onDismiss, true, 0L, null, label("Закрыть"));
			// onSettings is the settings IconButton's click; the state action runs onConnect or onDisconnect.
			new ConnectionCardContent(onSettings, state, enabled, onConnect, onDisconnect, ticker.time).invoke(new r.I_2(0, 0, 0, 0), column, 0);
			return Unit.INSTANCE;
		});
		p_2.Group scope = composer.endRestartGroup();
		if (scope != null)
			scope.updateScope(new ConnectionStatusContent(state, title, enabled, onConnect, onDisconnect, onRetry, onSettings, onDismiss, flags));
	}
}
