package coroutines.context;

/** Stand-in for kotlin.coroutines.CoroutineContext under its shortened name. */
public interface h_2 extends kotlin.coroutines.CoroutineContext {
}
