/*
 * Draws a card inside the given padding: an outer block holding a child built by i0_2.c from
 * content and the settings icon, then a row with ConnectionButton, a spacing call and a status
 * text, then ConnectionInfo only for ConnectedState. The button's handler is a
 * ConnectionStateAction kept in the composer, and the status text and color are chosen from the
 * same four ConnectionState subtypes.
 */
package app.connect;

import B.b1_2;
import B.c1_2;
import B.d1_2;
import B.i0_2;

import E.e0_2;
import E.p0_2;
import E.p_2;

import Q.o_2;

import app.connection.ConnectedState;
import app.connection.ConnectionState;
import app.connection.DisconnectedState;
import app.connection.ErrorState;
import app.connection.IdleState;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import m0.F_2;

import o0.n_2;

import r.I_2;
import r.t_2;
import r.v_2;

import x0.H_2;

public final class ConnectionCardContent implements Function3 {

	public final Function0 content;
	public final ConnectionState connectionState;
	public final boolean enabled;
	public final Function0 onDisconnectAction;
	public final Function0 onConnectedAction;
	/**
	 * Read only when connected; its value is taken as a Number and passed to ConnectionInfo as a
	 * long.
	 */
	public final e0_2 colorState;

	public ConnectionCardContent(Function0 content, ConnectionState connectionState, boolean enabled, Function0 onDisconnectAction, Function0 onConnectedAction, e0_2 colorState) {
		super();

		this.content = content;
		this.connectionState = connectionState;
		this.enabled = enabled;
		this.onDisconnectAction = onDisconnectAction;
		this.onConnectedAction = onConnectedAction;
		this.colorState = colorState;
	}

	@Override
	public final Object invoke(Object obj, Object obj2, Object obj3) {
		int intValue;
		I_2 paddingValues;
		n_2 constructor;
		p_2 composer;
		p0_2 currentCompositionLocalMap;
		int compositeKeyHash2;
		o_2 modifierCompanion;
		o_2 paddedModifier;
		o_2 adjustedModifier;
		F_2 measurePolicy;
		v_2 rowMeasurePolicy;
		H_2 textStyle;
		o_2 statusModifier;
		o_2 modifiedModifier;
		long statusColor;
		Function0 connectionStateAction;
		ConnectedState connected;

		paddingValues = (I_2) obj;
		composer = (p_2) obj2;
		// Flag example: intValue 16 with composer.f(padding) false gains bit 2, giving 18, and 18
		// & 19 == 18, so composer.x() chooses between composer.L() and drawing; intValue 0 gives 2
		// and always draws.
		intValue = ((Number) obj3).intValue();
		Intrinsics.checkNotNullParameter(paddingValues, "padding");
		// Skip recomposition when the padding is unchanged and the composer allows skipping
		if ((((intValue & 6) == 0 ? intValue | (composer.f(paddingValues) ? 4 : 2) : intValue) & 19) != 18 || !composer.x()) {
			modifierCompanion = Q.l_2.a;
			paddedModifier = androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.c_2.b, paddingValues);
			// The same 24 sizes the padding here and the spacing passed to r.e_2.a after the
			// button, so changing it changes both.
			int n = 24;
			adjustedModifier = androidx.compose.foundation.layout.a_2.d(paddedModifier, (float) n);
			measurePolicy = r.p_2.e(Q.b_2.d, false);
			compositeKeyHash2 = composer.P_3;
			currentCompositionLocalMap = composer.m();
			modifiedModifier = Q.a_2.d(composer, adjustedModifier);
			o0.j_2.c.getClass();
			constructor = o0.i_2.b;
			// Each of the two node blocks runs S(), then l(constructor) if composer.O_3 is set or
			// b0() otherwise, then sets measure policy, local map, key hash and modifier in that
			// order; the key hash is set only when O_3 is set or the stored value differs.
			composer.S();
			if (composer.O_3) {
				composer.l(constructor);
			} else {
				composer.b0();
			}
			o0.h_2 setMeasurePolicy = o0.i_2.e;
			E.d_2.O(setMeasurePolicy, composer, measurePolicy);
			o0.h_2 setCompositionLocalMap = o0.i_2.d;
			E.d_2.O(setCompositionLocalMap, composer, currentCompositionLocalMap);
			o0.h_2 setCompositeKeyHash = o0.i_2.f;
			if (composer.O_3 || !Intrinsics.areEqual(composer.G(), compositeKeyHash2))
				C1.j_2.o(compositeKeyHash2, composer, compositeKeyHash2, setCompositeKeyHash);
			o0.h_2 setModifier = o0.i_2.c;
			E.d_2.O(setModifier, composer, modifiedModifier);
			androidx.compose.foundation.layout.b_2 columnScope = androidx.compose.foundation.layout.b_2.a;
			o_2 alignedModifier = columnScope.a(modifierCompanion, Q.b_2.f);
			M.a_2 settingsContent = SettingsScreenHolder.settingsContent;
			i0_2.c(content, alignedModifier, false, null, null, settingsContent, composer, 196608, 28);
			o_2 statusModifierRaw = columnScope.a(modifierCompanion, Q.b_2.h);
			Q.e_2 verticalAlignment = Q.b_2.p;
			rowMeasurePolicy = t_2.a(r.l_2.b, verticalAlignment, composer, 48);
			int statusCompositeKeyHash = composer.P_3;
			p0_2 statusLocalMap = composer.m();
			statusModifier = Q.a_2.d(composer, statusModifierRaw);
			composer.S();
			if (composer.O_3)
				composer.l(constructor);
			else
				composer.b0();
			E.d_2.O(setMeasurePolicy, composer, rowMeasurePolicy);
			E.d_2.O(setCompositionLocalMap, composer, statusLocalMap);
			if (composer.O_3 || !Intrinsics.areEqual(composer.G(), statusCompositeKeyHash))
				C1.j_2.o(statusCompositeKeyHash, composer, statusCompositeKeyHash, setCompositeKeyHash);
			E.d_2.O(setModifier, composer, statusModifier);
			// The ConnectionStateAction is rebuilt and stored with Y when f reports a change in
			// the state or either callback, or when the slot still holds E.l_2.a; otherwise the
			// stored one is reused.
			composer.Q(300353755);
			ConnectionState connectionState = this.connectionState;
			boolean changed = composer.f(connectionState);
			Function0 onDisconnectAction = this.onDisconnectAction;
			changed |= composer.f(onDisconnectAction);
			Function0 onConnectedAction = this.onConnectedAction;
			changed |= composer.f(onConnectedAction);
			Object stateAction = composer.G();
			if (changed || stateAction == E.l_2.a) {
				stateAction = new ConnectionStateAction(connectionState, onDisconnectAction, onConnectedAction);
				composer.Y(stateAction);
			}
			connectionStateAction = (Function0) stateAction;
			composer.p(false);
			components.ConnectionButton.ConnectionButton(connectionState, enabled, connectionStateAction, null, composer, 0);
			r.e_2.a(composer, androidx.compose.foundation.layout.c_2.b((float) n));
			// The same four subtypes as ConnectionStateAction are handled, and any other subtype
			// throws NoWhenBranchMatchedException.
			String statusText;
			if (connectionState instanceof DisconnectedState)
				statusText = "Отключено";
			else if (connectionState instanceof IdleState)
				statusText = "Подключение...";
			else if (connectionState instanceof ConnectedState)
				statusText = "Подключено";
			else if (connectionState instanceof ErrorState)
				statusText = "Ошибка";
			else
				throw new NoWhenBranchMatchedException();
			textStyle = ((c1_2) composer.k(d1_2.a)).g;
			boolean isConnected = connectionState instanceof ConnectedState;
			// ConnectedState takes field f of the B.m_2 read via o_2.a, ErrorState takes field w,
			// IdleState takes field a, and DisconnectedState takes field o passed with 0.7 through
			// X.t_2.b; each branch sits in its own Q group.
			if (isConnected) {
				composer.Q(300386935);
				statusColor = ((B.m_2) composer.k(B.o_2.a)).f;
				composer.p(false);
			} else if (connectionState instanceof ErrorState) {
				composer.Q(300389747);
				statusColor = ((B.m_2) composer.k(B.o_2.a)).w;
				composer.p(false);
			} else if (connectionState instanceof IdleState) {
				composer.Q(300392597);
				statusColor = ((B.m_2) composer.k(B.o_2.a)).a;
				composer.p(false);
			} else {
				composer.Q(300395136);
				statusColor = X.t_2.b(((B.m_2) composer.k(B.o_2.a)).o, 0.7F);
				composer.p(false);
			}
			b1_2.b(statusText, null, statusColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65530);
			// Every Q call is followed by p(false), and the two S() blocks are matched by the two
			// p(true) calls, this one after the row and the other at the end, so keep them
			// balanced when adding branches.
			composer.p(true);
			// This group is opened in every state and holds ConnectionInfo only when connected, so
			// its place stays fixed.
			composer.Q(882844528);
			if (isConnected) {
				connected = (ConnectedState) connectionState;
				long timeMillis = ((Number) colorState.getValue()).longValue();
				adjustedModifier = androidx.compose.foundation.layout.a_2.g(columnScope.a(modifierCompanion, Q.b_2.k), 0.0F, 0.0F, 0.0F, 16, 7);
				components.ConnectionInfo.ConnectionInfo(connected.protocol, connected.server, timeMillis, adjustedModifier, composer, 0);
			}
			composer.p(false);
			composer.p(true);
		} else {
			// Only composer.L() runs, so no child is drawn and the cached action is not checked.
			composer.L();
		}
		return Unit.INSTANCE;
	}
}
