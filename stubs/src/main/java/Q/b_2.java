package Q;

import android.view.Gravity;

/** Stand-in for Alignment constants: TopStart, TopEnd, Center, BottomCenter, CenterVertically. */
public final class b_2 {
    /**
     * Each holds Android Gravity flags, while Compose's constants are bias alignments, and
     * CenterVertically is a vertical-only alignment.
     */
    public static final e_2 d = new e_2(Gravity.TOP | Gravity.START), f = new e_2(Gravity.TOP | Gravity.END),
            h = new e_2(Gravity.CENTER), k = new e_2(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL),
            p = new e_2(Gravity.CENTER_VERTICAL);
}
