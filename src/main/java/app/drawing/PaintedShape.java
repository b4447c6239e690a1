/*
 * A final CacheEntry with a mutable Paint field, null until assigned.
 */
package app.drawing;

import android.graphics.Paint;

import app.cache.CacheEntry;

public final class PaintedShape extends CacheEntry {
    public Paint paint;

    public PaintedShape(Object entry, Object key) {
        super(entry, key);
    }
}
