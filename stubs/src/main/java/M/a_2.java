package M;

/** Stand-in for Compose's ComposableLambda: invokes its B1.e_2 or B1.f block. */
public final class a_2 implements B1.e_2, B1.f {
    final Object block;

    public a_2(int key, boolean tracked, Object block) {
        this.block = block;
    }

    public Object e(Object a, Object b) {
        return ((B1.e_2) block).e(a, b);
    }

    public Object d(Object a, Object b, Object c) {
        return ((B1.f) block).d(a, b, c);
    }
}
