package N1;

/** Stand-in for kotlinx.coroutines.Job under its shortened name (a type only). */
public interface l0 extends kotlinx.coroutines.Job {
}
