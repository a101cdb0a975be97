package b2;

import java.util.LinkedHashMap;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

/** Stand-in for kotlinx's JsonObjectBuilder under its shortened name: b puts, a builds. */
public final class y_2 {
    private final LinkedHashMap<String, JsonElement> content = new LinkedHashMap<>();

    public void b(String key, l_2 element) {
        content.put(key, element.value);
    }

    public x_2 a() {
        return new x_2(new JsonObject(content));
    }
}
