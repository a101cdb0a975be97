package V1;

/** Stand-in for kotlinx.coroutines.sync.Mutex under its shortened name (a field type only). */
public interface c_2 extends kotlinx.coroutines.sync.Mutex {
}
