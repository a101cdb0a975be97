package K1;

/** Stand-in for kotlin's string helpers under their shortened name. */
public final class q_2 {
    public static boolean o0(String text, String prefix, boolean ignoreCase) {
        return kotlin.text.StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
