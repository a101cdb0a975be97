/*
 * Composable that stacks three text lines in a column: the protocol, the server, and the time
 * formatted from milliseconds.
 */
package components;

import B.b1_2;

import E.p_2;

import kotlin.Unit;

/** Shows the protocol, the server and the time connected as mm:ss or h:mm:ss. */
public final class ConnectionInfo {

	public static final void ConnectionInfo(String protocol, String server, long timeMillis, Q.o_2 modifier, p_2 composer, int flags) {
		composer = composer.startRestartGroup(1850932361);
		long s = timeMillis / 1000;
		// Whole seconds decide the form: 125000 ms gives 02:05, and 3725000 ms gives 1:02:05.
		// Hours are unpadded and grow past 99 as needed.
		String time = s >= 3600 ? String.format("%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60) : String.format("%02d:%02d", s / 60, s % 60);
		composer.column(modifier, (c, f) -> {
			for (String text : new String[] {protocol, server, time})
				b1_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (p_2) c, 0, 0, 131070);
			return Unit.INSTANCE;
		});
		p_2.Group scope = composer.endRestartGroup();
		if (scope != null)
			scope.updateScope((c, f) -> {
				ConnectionInfo(protocol, server, timeMillis, modifier, (p_2) c, E.d_2.R(flags | 1));
				return Unit.INSTANCE;
			});
	}
}
