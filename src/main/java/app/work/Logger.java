/*
 * Keeps one lazily created process-wide logger and offers a helper that builds prefixed tags.
 */
package app.work;

public abstract class Logger {

    public static volatile LoggerImpl instance;
    public static final Object lock = new Object();

    public static final class LoggerImpl extends Logger {
    }

    public static Logger getInstance() {
        LoggerImpl current;
        // Every caller takes the lock, so only one LoggerImpl is created even when first calls
        // overlap.
        synchronized (lock) {
            if (instance == null) {
                instance = new LoggerImpl();
            }
            current = instance;
        }
        return current;
    }

    // Prefixes the tag with "WM-" and keeps at most 20 characters of it.
    public static String tagWithPrefix(String str) {
        // For example, a 25-character tag keeps its first 20 characters, giving a 23-character
        // result, which is the builder's starting capacity.
        int length = str.length();
        StringBuilder builder = new StringBuilder(23);
        builder.append("WM-");
        if (length >= 20) {
            builder.append(str.substring(0, 20));
        } else {
            builder.append(str);
        }
        return builder.toString();
    }
}
