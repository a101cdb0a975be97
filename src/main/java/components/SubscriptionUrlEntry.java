/*
 * Lays out the URL entry in a padded column: the ViewAdapter field with
 * ConnectButtonHolder.settingsPreviewContent over it while the text is empty, then the paste and
 * submit buttons. The text lives in two places: the view, and a MutableState that the view's
 * onTextChange keeps in step. The state decides whether the placeholder is composed, while submit
 * reads the view.
 */
package components;

import E.p_2;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import app.connect.ComposableHostLambda;
import app.connect.ConnectButtonHolder;
import app.vpn.ui.ViewAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubscriptionUrlEntry {

	/**
	 * The subscription URL entry: the field (its text, or the placeholder while empty), "Вставить"
	 * pastes the clipboard's text into it, "Подключить" hands its text to onSubmit.
	 */
	public static final void SubscriptionUrlEntry(Function1 onSubmit, p_2 composer, int flags) {
		composer = composer.startRestartGroup(1330411612);
		Object remembered = composer.G();
		if (remembered == E.l_2.a) {
			remembered = p_2.mutableStateOf("");
			composer.Y(remembered);
		}
		p_2.MutableState text = (p_2.MutableState) remembered;
		boolean empty = ((String) text.getValue()).isEmpty();
		composer.column(Q.l_2.a.pad(16, 8, 16, 8), (c, f) -> {
			p_2 column = (p_2) c;
			// The field is a box: the view that draws the text and cursor, the placeholder over it.
			column.S();
			E.d_2.O(o0.i_2.e, column, r.p_2.e(Q.b_2.d, false));
			E.d_2.O(o0.i_2.c, column, Q.l_2.a.pad(0, 0, 0, 8));
			ViewAdapter field = (ViewAdapter) column.emitView(context -> new ViewAdapter((Context) context), null);
			// Set again on every run of this block, so the view always writes to the current
			// state, and the next run of this function recomputes empty.
			field.setOnTextChange(value -> {
				text.setValue(value);
				return Unit.INSTANCE;
			});
			column.Q(-1926425416);
			if (empty)
				ConnectButtonHolder.settingsPreviewContent.invoke(column, 0);
			column.p(false);
			column.p(true);
			column.outlinedButton(() -> {
				ClipData clip = ((ClipboardManager) field.getContext().getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
				// A missing clip, or one with no items, does nothing; otherwise the first item,
				// coerced to text, replaces the whole field rather than being inserted.
				if (clip != null && clip.getItemCount() > 0)
					field.setText(clip.getItemAt(0).coerceToText(field.getContext()).toString());
				return Unit.INSTANCE;
			}, true, null, ConnectButtonHolder.outlinedButtonContent);
			column.button(() -> {
				onSubmit.invoke(field.getText());
				return Unit.INSTANCE;
			}, true, ((B.m_2) column.k(B.o_2.a)).a, null, ConnectButtonHolder.buttonContent);
			return Unit.INSTANCE;
		});
		p_2.Group scope = composer.endRestartGroup();
		if (scope != null)
			scope.updateScope(new ComposableHostLambda(onSubmit, flags, 0));
	}
}
