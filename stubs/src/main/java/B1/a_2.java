package B1;

/** Stand-in for kotlin's Function0 under its shortened name: b() invokes. */
public interface a_2 extends p1.e_2 {
    Object b();
}
