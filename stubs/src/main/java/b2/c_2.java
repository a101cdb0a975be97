package b2;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.json.Json;

/** Stand-in for kotlinx's Json under its shortened name: a(text, deserializer) decodes. */
public final class c_2 {
    public final Json json;

    public c_2(Json json) {
        this.json = json;
    }

    public <T> T a(String text, DeserializationStrategy<T> deserializer) {
        return json.decodeFromString(deserializer, text);
    }
}
