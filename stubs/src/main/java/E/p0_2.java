package E;

/** Stand-in for Compose's CompositionLocalMap (type only). */
public interface p0_2 {
}
