/*
 * A cache entry built from a paint and carousel state that also owns its own new, empty RectF for
 * bounds.
 */
package app.drawing;

import android.graphics.Paint;
import android.graphics.RectF;

import app.cache.CacheEntry;
import app.carousel.CarouselState;

public class RectShape extends CacheEntry {
    public final RectF bounds;

    public RectShape(Paint paint, CarouselState state) {
        super(paint, state);
        this.bounds = new RectF();
    }
}
