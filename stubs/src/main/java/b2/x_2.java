package b2;

/** Stand-in for kotlinx's JsonObject under its shortened name; toString is the JSON text. */
public final class x_2 extends l_2 {
    public x_2(kotlinx.serialization.json.JsonObject value) {
        super(value);
    }
}
