package B1;

/** Stand-in for kotlin's Function1 under its shortened name: f(a) invokes. */
public interface c_2 extends p1.e_2 {
    Object f(Object a);
}
