package r;

/** Stand-in for Compose's RowScope (type only). */
public final class O_2 {
}
