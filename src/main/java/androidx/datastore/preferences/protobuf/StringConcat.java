package androidx.datastore.preferences.protobuf;

/**
 * The app's merged string helper that the data-binding mappers and the Glide module loader call
 * under this library package (no datastore API): {@code concat(value, prefix)} is the prefix
 * followed by the value, as in "The tag for ... is invalid. Received: " followed by the tag.
 */
public final class StringConcat {
    private StringConcat() {
    }

    public static String concat(Object value, String prefix) {
        return prefix + value;
    }
}
