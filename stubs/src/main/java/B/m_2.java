package B;

/** Stand-in for Compose's ColorScheme: a primary, f connected, o onSurface, w error. */
public final class m_2 {
    public final long a, f, o, w;

    public m_2(long a, long f, long o, long w) {
        this.a = a; this.f = f; this.o = o; this.w = w;
    }
}
