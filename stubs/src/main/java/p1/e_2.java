package p1;

/** Stand-in for the kotlin.Function marker type under its shortened name. */
public interface e_2 {
}
