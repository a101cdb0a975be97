package app.connect;

import E.p_2;

import p1.x_2;

/**
 * Mode 0 casts content to B1.c_2 for SubscriptionUrlEntry, and any other mode casts it to M.a_2 for
 * ContentHost. Content of the other type throws ClassCastException.
 */
public final class ComposableHostLambda implements B1.e_2 {

	public final int mode;
	public final p1.e_2 content;
	public final int changedFlags;

	public ComposableHostLambda(p1.e_2 content, int changedFlags, int mode) {
		super();

		this.mode = mode;
		this.content = content;
		this.changedFlags = changedFlags;
	}

	@Override
	public final Object e(Object obj, Object obj2) {
		int mode = this.mode;
		p_2 composer = (p_2) obj;
		Integer i = (Integer) obj2;
		switch (mode) {
			case 0: {
				i.intValue();
				// As in ConnectionStatusContent, bit 0 is ORed into changedFlags before E.d_2.R.
				int j = E.d_2.R(changedFlags | 1);
				components.SubscriptionUrlEntry.SubscriptionUrlEntry((B1.c_2) content, composer, j);
				return x_2.a;
			}

			default: {
				i.getClass();
				int j = E.d_2.R(changedFlags | 1);
				host.ContentHost.ContentHost((M.a_2) content, composer, j);
				return x_2.a;
			}
		}
	}
}
