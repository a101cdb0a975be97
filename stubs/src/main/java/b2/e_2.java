package b2;

import java.util.List;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;

/** Stand-in for kotlinx's JsonArray under its shortened name. */
public final class e_2 extends l_2 {
    public e_2(List<JsonElement> elements) {
        super(new JsonArray(elements));
    }
}
