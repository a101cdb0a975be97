package C1;

/** Stand-in for an outlined Compose helper: o sets a node's compound key hash. */
public final class j_2 {
    public static void o(int hash, E.p_2 composer, int hash2, o0.h_2 setter) {
        composer.Y(hash);
        E.d_2.O(setter, composer, hash);
    }
}
