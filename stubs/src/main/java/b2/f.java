package b2;

import java.util.ArrayList;

import kotlinx.serialization.json.JsonElement;

/** Stand-in for kotlinx's JsonArrayBuilder under its shortened name: a holds the elements. */
public final class f {
    public final ArrayList<JsonElement> a = new ArrayList<>();
}
