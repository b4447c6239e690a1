package app.common.listener;

/** String helpers of the scanner's Wi-Fi setup. */
public final class HashUtils {
    private HashUtils() {
    }

    /** The parts joined in order. */
    public static String concat(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
