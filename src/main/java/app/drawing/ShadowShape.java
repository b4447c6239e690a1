/*
 * A final CacheEntry subtype that simply hands entry and key on.
 */
package app.drawing;

import app.cache.CacheEntry;

public final class ShadowShape extends CacheEntry {
    public ShadowShape(Object entry, Object key) {
        super(entry, key);
    }
}
