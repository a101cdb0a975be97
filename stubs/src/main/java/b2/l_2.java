package b2;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonPrimitive;

/** Stand-in for kotlinx's JsonElement under its shortened name: holds the real element. */
public class l_2 {
    public final JsonElement value;

    public l_2(JsonElement value) {
        this.value = value;
    }

    public static l_2 of(JsonElement value) {
        return value instanceof JsonPrimitive ? new C_2((JsonPrimitive) value) : new l_2(value);
    }

    @Override
    public String toString() {
        return value.toString();
    }
}
