package androidx.lifecycle;

/**
 * The app's merged string helper (no lifecycle API): the Glide module loader builds its error
 * message with it, the text followed by the value.
 */
public final class e1_2 {
    private e1_2() {
    }

    public static String b(Object value, String text) {
        return text + value;
    }
}
