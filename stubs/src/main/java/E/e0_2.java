package E;

/** Stand-in for Compose's State. */
public interface e0_2 {
    Object getValue();
}
