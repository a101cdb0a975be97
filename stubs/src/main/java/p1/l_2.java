package p1;

/** Stand-in for kotlin.Result under its shortened name: a boxed result value. */
public final class l_2 {
    public final Object value;

    public l_2(Object value) {
        this.value = value;
    }
}
