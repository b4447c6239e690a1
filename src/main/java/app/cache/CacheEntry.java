package app.cache;

/**
 * An entry kept under a key: the drawers of app.drawing keep their Paint under the indicator state,
 * the card-image fetch keeps a path under its ETag.
 */
public class CacheEntry {
    public final Object entry;
    public final Object key;

    public CacheEntry(Object entry, Object key) {
        this.entry = entry;
        this.key = key;
    }
}
