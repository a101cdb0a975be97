/*
 * Two Function2 bodies chosen by mode: mode 0 draws the Filled.Settings vector icon with the
 * description Настройки, tinted with color field o of the B.m_2 read via o_2.a passed with 0.5,
 * and any other mode draws a fixed text through b1_2.b. The icon is built on the first mode 0 draw
 * that finds z.b_2.a null, then reused.
 */
package app.connect;

import B.H_2;
import B.b1_2;
import B.m_2;
import B.o_2;

import E.W0_2;
import E.p_2;

import X.O_2;
import X.t_2;

import d0.k_2;
import d0.l_2;
import d0.n_2;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SettingsScreenLambda implements Function2 {

	public static final SettingsScreenLambda settingsScreen = new SettingsScreenLambda(0);
	public static final SettingsScreenLambda previewScreen = new SettingsScreenLambda(1);
	public final int mode;

	public SettingsScreenLambda(int mode) {
		super();

		this.mode = mode;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		Unit unit = Unit.INSTANCE;
		switch (mode) {
			case 0: {
				p_2 composer = (p_2) obj;
				// Only bits 1 and 2 matter: 2 lets composer.x() choose between composer.L() and
				// drawing, while 0, 1 or 3 always draw.
				if ((((Number) obj2).intValue() & 3) == 2 && composer.x())
					composer.L();
				else {
					d0.e_2 icon = z.b_2.a;
					// The result is stored both in z.b_2.a and in icon, so later draws skip all of
					// the path work.
					if (icon == null) {
						// Build the settings icon path once and cache it
						d0.d_2 builder = new d0.d_2("Filled.Settings");
						int i = d0.x_2.a;
						O_2 fill = new O_2(t_2.b);
						W0_2 pathBuilder = new W0_2(1);
						// Commands go both through pathBuilder methods and straight into this
						// list, interleaved, so their order here is the path order.
						ArrayList nodes = pathBuilder.d;
						// The first subpath starts at (19.14, 12.94) and returns there before the
						// shared close node; a second subpath starts at (12.0, 15.6) and ends with
						// the same close node.
						nodes.add(new k_2(19.14F, 12.94F));
						pathBuilder.c(0.04F, -0.3F, 0.06F, -0.61F, 0.06F, -0.94F);
						pathBuilder.c(0.0F, -0.32F, -0.02F, -0.64F, -0.07F, -0.94F);
						pathBuilder.e(2.03F, -1.58F);
						pathBuilder.c(0.18F, -0.14F, 0.23F, -0.41F, 0.12F, -0.61F);
						pathBuilder.e(-1.92F, -3.32F);
						pathBuilder.c(-0.12F, -0.22F, -0.37F, -0.29F, -0.59F, -0.22F);
						pathBuilder.e(-2.39F, 0.96F);
						pathBuilder.c(-0.5F, -0.38F, -1.03F, -0.7F, -1.62F, -0.94F);
						pathBuilder.d(14.4F, 2.81F);
						pathBuilder.c(-0.04F, -0.24F, -0.24F, -0.41F, -0.48F, -0.41F);
						nodes.add(new n_2(-3.84F));
						pathBuilder.c(-0.24F, 0.0F, -0.43F, 0.17F, -0.47F, 0.41F);
						pathBuilder.d(9.25F, 5.35F);
						nodes.add(new d0.i_2(8.66F, 5.59F, 8.12F, 5.92F, 7.63F, 6.29F));
						pathBuilder.d(5.24F, 5.33F);
						pathBuilder.c(-0.22F, -0.08F, -0.47F, 0.0F, -0.59F, 0.22F);
						pathBuilder.d(2.74F, 8.87F);
						nodes.add(new d0.i_2(2.62F, 9.08F, 2.66F, 9.34F, 2.86F, 9.48F));
						pathBuilder.e(2.03F, 1.58F);
						nodes.add(new d0.i_2(4.84F, 11.36F, 4.8F, 11.69F, 4.8F, 12.0F));
						nodes.add(new d0.p_2(0.02F, 0.64F, 0.07F, 0.94F));
						pathBuilder.e(-2.03F, 1.58F);
						pathBuilder.c(-0.18F, 0.14F, -0.23F, 0.41F, -0.12F, 0.61F);
						pathBuilder.e(1.92F, 3.32F);
						pathBuilder.c(0.12F, 0.22F, 0.37F, 0.29F, 0.59F, 0.22F);
						pathBuilder.e(2.39F, -0.96F);
						pathBuilder.c(0.5F, 0.38F, 1.03F, 0.7F, 1.62F, 0.94F);
						pathBuilder.e(0.36F, 2.54F);
						pathBuilder.c(0.05F, 0.24F, 0.24F, 0.41F, 0.48F, 0.41F);
						nodes.add(new n_2(3.84F));
						pathBuilder.c(0.24F, 0.0F, 0.44F, -0.17F, 0.47F, -0.41F);
						pathBuilder.e(0.36F, -2.54F);
						pathBuilder.c(0.59F, -0.24F, 1.13F, -0.56F, 1.62F, -0.94F);
						pathBuilder.e(2.39F, 0.96F);
						pathBuilder.c(0.22F, 0.08F, 0.47F, 0.0F, 0.59F, -0.22F);
						pathBuilder.e(1.92F, -3.32F);
						pathBuilder.c(0.12F, -0.22F, 0.07F, -0.47F, -0.12F, -0.61F);
						pathBuilder.d(19.14F, 12.94F);
						d0.h_2 close = d0.h_2.b;
						nodes.add(close);
						nodes.add(new k_2(12.0F, 15.6F));
						pathBuilder.c(-1.98F, 0.0F, -3.6F, -1.62F, -3.6F, -3.6F);
						nodes.add(new d0.p_2(1.62F, -3.6F, 3.6F, -3.6F));
						nodes.add(new d0.p_2(3.6F, 1.62F, 3.6F, 3.6F));
						nodes.add(new l_2(2, true));
						nodes.add(close);
						// Adds the finished node list with fill to builder before builder.b()
						// produces the icon.
						d0.d_2.a(builder, nodes, fill);
						icon = z.b_2.a = builder.b();
					}
					H_2.a(icon, "Настройки", null, t_2.b(((m_2) composer.k(o_2.a)).o, 0.5F), composer, 48, 4);
				}
				return unit;
			}

			default: {
				p_2 composer = (p_2) obj;
				if ((((Number) obj2).intValue() & 3) == 2 && composer.x())
					composer.L();
				else {
					// Every non-zero mode shows this fixed string, using the same skip check as
					// mode 0.
					b1_2.b("https://...", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
				}
				return unit;
			}
		}
	}
}
