package B1;

/** Stand-in for kotlin's Function3 under its shortened name: d(a, b, c) invokes. */
public interface f extends p1.e_2 {
    Object d(Object a, Object b, Object c);
}
