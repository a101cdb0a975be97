package B;

import android.content.Context;
import android.widget.TextView;

/** Stand-in for Compose's Text: a TextView with the text, colour (or content colour) and style size. */
public final class b1_2 {
    /**
     * Unlike Compose's Text, fontSize, weight, alignment, line and overflow arguments are ignored.
     */
    public static void b(String text, Q.o_2 m, long color, long fontSize, Object fontStyle, Object fontWeight, Object fontFamily, long spacing, Object decoration, Object align, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object onLayout, x0.H_2 style, E.p_2 composer, int flags, int flags2, int defaults) {
        TextView v = (TextView) composer.emitView(c -> new TextView((Context) c), m);
        v.setText(text);
        v.setTextColor((int) (color != 0 ? color : composer.contentColor));
        if (style != null)
            v.setTextSize(style.size);
    }
}
