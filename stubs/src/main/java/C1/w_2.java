package C1;

/** Stand-in for an unknown library type under its shortened name (a field type only). */
public final class w_2 {
}
