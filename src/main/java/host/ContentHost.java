/*
 * Root composable: provides the static colorScheme and typography to everything inside, sets the
 * content colour from colorScheme.o, and lays content out in a column with a 0xFFFFFBFE
 * background. Both objects are static, so every call shares the same instances.
 */
package host;

import E.p_2;
import kotlin.jvm.internal.Intrinsics;

/** Provides the colour scheme and typography to content, shown on the background. */
public final class ContentHost {

	// Idle (primary) blue, Connected green, Disconnected onSurface (at 0.7), Error red: all dark on white.
	public static final B.m_2 colorScheme = new B.m_2(0xFF1565C0L, 0xFF2E7D32L, 0xFF1C1B1FL, 0xFFC62828L);
	public static final B.c1_2 typography = new B.c1_2(new x0.H_2(18));

	public static final void ContentHost(M.a_2 content, p_2 composer, int flags) {
		Intrinsics.checkNotNullParameter(content, "content");
		composer = composer.startRestartGroup(-1263702409);
		composer.provide(B.o_2.a, colorScheme);
		composer.provide(B.d1_2.a, typography);
		composer.contentColor = colorScheme.o;
		composer.column(androidx.compose.foundation.layout.c_2.b, content).setBackgroundColor(0xFFFFFBFE);
		p_2.Group scope = composer.endRestartGroup();
		if (scope != null)
			scope.updateScope(new app.connect.ComposableHostLambda(content, flags, 1));
	}
}
