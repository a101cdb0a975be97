package d0;

import android.graphics.Path;
import java.util.List;

/** Stand-in for ImageVector: its path nodes in a 24 x 24 viewport, as an android Path. */
public final class e_2 {
    final List<?> nodes;
    Path path;

    e_2(List<?> nodes) {
        this.nodes = nodes;
    }

    public Path path() {
        if (path == null) {
            path = new Path();
            path.setFillType(Path.FillType.EVEN_ODD);
            float[] s = new float[6];
            for (Object n : nodes)
                ((h_2) n).to(path, s);
        }
        return path;
    }
}
