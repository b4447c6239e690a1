package androidx.datastore.preferences.protobuf;

/**
 * The app's merged string helper (no datastore API): the module data-binding mappers and the Glide
 * module loader build their error messages with it, the text followed by the value.
 */
public final class e_2 {
    private e_2() {
    }

    public static String c(Object value, String text) {
        return text + value;
    }
}
