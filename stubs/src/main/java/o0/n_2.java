package o0;

/** Stand-in for a node factory (type only: the stand-in makes the view from the measure policy). */
public final class n_2 {
}
