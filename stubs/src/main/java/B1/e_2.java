package B1;

/** Stand-in for kotlin's Function2 under its shortened name: e(a, b) invokes. */
public interface e_2 extends p1.e_2 {
    Object e(Object a, Object b);
}
