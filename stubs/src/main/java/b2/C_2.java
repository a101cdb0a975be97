package b2;

import kotlinx.serialization.json.JsonPrimitive;

/** Stand-in for kotlinx's JsonPrimitive under its shortened name: b() isString, a() content. */
public final class C_2 extends l_2 {
    public C_2(JsonPrimitive value) {
        super(value);
    }

    public boolean b() {
        return ((JsonPrimitive) value).isString();
    }

    public String a() {
        return ((JsonPrimitive) value).getContent();
    }
}
