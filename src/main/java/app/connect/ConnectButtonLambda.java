/*
 * Function3 body for two button labels chosen by mode: mode 0 checks for an OutlinedButton
 * receiver and draws the text Вставить, and any other mode checks for a Button receiver and draws
 * Подключить, both through b1_2.b with otherwise identical arguments.
 */
package app.connect;

import B.b1_2;

import E.p_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import r.O_2;

public final class ConnectButtonLambda implements Function3 {

	public static final ConnectButtonLambda outlinedButtonLabel = new ConnectButtonLambda(0);
	public static final ConnectButtonLambda buttonLabel = new ConnectButtonLambda(1);
	public final int mode;

	public ConnectButtonLambda(int mode) {
		super();

		this.mode = mode;
	}

	@Override
	public final Object invoke(Object obj, Object obj2, Object obj3) {
		Unit unit = Unit.INSTANCE;
		switch (mode) {
			case 0: {
				O_2 scope = (O_2) obj;
				p_2 composer = (p_2) obj2;
				int intValue = ((Number) obj3).intValue();
				Intrinsics.checkNotNullParameter(scope, "$this$OutlinedButton");
				// Only bits 1 and 16 of the flags matter: 16 reaches composer.x(), which chooses
				// between composer.L() and drawing, while 17 or 0 always draws the text.
				if ((intValue & 17) == 16 && composer.x()) {
					composer.L();
				} else {
					b1_2.b("Вставить", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
				}
				return unit;
			}

			default: {
				O_2 scope = (O_2) obj;
				p_2 composer = (p_2) obj2;
				int intValue = ((Number) obj3).intValue();
				Intrinsics.checkNotNullParameter(scope, "$this$Button");
				if ((intValue & 17) == 16 && composer.x()) {
					composer.L();
				} else {
					b1_2.b("Подключить", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
				}
				return unit;
			}
		}
	}
}
