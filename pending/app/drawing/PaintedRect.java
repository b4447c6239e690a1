/*
 * A final RectShape that adds nothing, passing paint and carousel state straight up.
 */
package app.drawing;

import android.graphics.Paint;

import app.carousel.CarouselState;

public final class PaintedRect extends RectShape {
    public PaintedRect(Paint paint, CarouselState state) {
        super(paint, state);
    }
}
