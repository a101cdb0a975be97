package M;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** Stand-in for Compose's ComposableLambda: invokes its Function2 or Function3 block. */
public final class a_2 implements Function2, Function3 {
    final Object block;

    /**
     * Key and tracked are ignored here, while Compose's composable lambda uses them to record and
     * recompose the scope that calls it.
     */
    public a_2(int key, boolean tracked, Object block) {
        this.block = block;
    }

    public Object invoke(Object a, Object b) {
        return ((Function2) block).invoke(a, b);
    }

    public Object invoke(Object a, Object b, Object c) {
        return ((Function3) block).invoke(a, b, c);
    }
}
