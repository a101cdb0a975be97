package d0;

import java.util.List;

/** Stand-in for ImageVector.Builder: a(builder, nodes, fill) adds a path, b() builds. */
public final class d_2 {
    List<?> nodes;

    public d_2(String name) {
    }

    public static void a(d_2 b, List<?> nodes, X.O_2 fill) {
        b.nodes = nodes;
    }

    public e_2 b() {
        return new e_2(nodes);
    }
}
