package app.connect;

import E.p_2;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Mode 0 casts content to Function1 for SubscriptionUrlEntry, and any other mode casts it to M.a_2 for
 * ContentHost. Content of the other type throws ClassCastException.
 */
public final class ComposableHostLambda implements Function2 {

	public final int mode;
	public final Function content;
	public final int changedFlags;

	public ComposableHostLambda(Function content, int changedFlags, int mode) {
		super();

		this.mode = mode;
		this.content = content;
		this.changedFlags = changedFlags;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		int mode = this.mode;
		p_2 composer = (p_2) obj;
		Integer i = (Integer) obj2;
		switch (mode) {
			case 0: {
				i.intValue();
				// As in ConnectionStatusContent, bit 0 is ORed into changedFlags before E.d_2.R.
				int j = E.d_2.R(changedFlags | 1);
				components.SubscriptionUrlEntry.SubscriptionUrlEntry((Function1) content, composer, j);
				return Unit.INSTANCE;
			}

			default: {
				i.getClass();
				int j = E.d_2.R(changedFlags | 1);
				host.ContentHost.ContentHost((M.a_2) content, composer, j);
				return Unit.INSTANCE;
			}
		}
	}
}
