package B;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/** Stand-in for Compose's Icon: a view drawing the vector's path in the tint, with the description. */
public final class H_2 extends View {
    d0.e_2 icon;
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    H_2(Context c) {
        super(c);
    }

    public static void a(d0.e_2 icon, String description, Q.o_2 m, long tint, E.p_2 composer, int flags, int defaults) {
        H_2 v = (H_2) composer.emitView(c -> new H_2((Context) c), (m = m == null ? Q.l_2.a : m).size > 0 ? m : m.size(24));
        v.icon = icon;
        v.paint.setColor((int) tint);
        v.setContentDescription(description);
        v.invalidate();
    }

    @Override
    protected void onDraw(Canvas c) {
        // Assumes a 24-unit viewport for every vector; Compose uses the vector's own.
        c.scale(getWidth() / 24F, getHeight() / 24F);
        c.drawPath(icon.path(), paint);
    }
}
