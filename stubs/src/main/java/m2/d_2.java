package m2;

import b2.f;
import b2.l_2;
import b2.y_2;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.JsonElementKt;

/** Stand-in for kotlinx's JSON builder helpers under their shortened name. */
public final class d_2 {
    public static void a0(y_2 builder, String key, String value) {
        builder.b(key, new l_2(JsonElementKt.JsonPrimitive(value)));
    }

    public static void Z(y_2 builder, int port) {
        builder.b("port", new l_2(JsonElementKt.JsonPrimitive(port)));
    }

    public static void b0(y_2 builder, String key, Function1 fill) {
        f array = new f();
        fill.invoke(array);
        builder.b(key, new b2.e_2(array.a));
    }

    public static void c0(y_2 builder, String key, Function1 fill) {
        y_2 object = new y_2();
        fill.invoke(object);
        builder.b(key, object.a());
    }

    public static void o(f array, Function1 fill) {
        y_2 object = new y_2();
        fill.invoke(object);
        array.a.add(object.a().value);
    }
}
