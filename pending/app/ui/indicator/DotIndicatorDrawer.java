/*
 * Draws one indicator dot as a circle at centerX, centerY for currentPosition, reading size, color
 * and paint choice from the CarouselState held by drawState. The load state and the reverse flag
 * decide whether the radius is scaled by weight. Under FILL, positions other than spanCount use
 * drawState.paint with its stroke width taken from padding.
 */
package app.ui.indicator;

import android.graphics.Canvas;
import android.graphics.Paint;

import app.carousel.CarouselState;
import app.drawing.DashShape;
import app.drawing.FillShape;
import app.drawing.GlowShape;
import app.drawing.OutlineShape;
import app.drawing.PaintedRect;
import app.drawing.PaintedShape;
import app.drawing.PaintedText;
import app.drawing.RectShape;
import app.drawing.ShadowShape;
import app.drawing.StrokeShape;
import drawmode.LoadState;

public final class DotIndicatorDrawer {
    public FillShape indicatorStyle;
    public DashShape colorLayer;
    public GlowShape fillPaint;
    public ShadowShape strokeLayer;
    public OutlineShape shapeLayer;
    public PaintedShape drawState;
    public RectShape scaleLayer;
    public PaintedRect animationLayer;
    public StrokeShape alphaLayer;
    public PaintedText ringLayer;

    public int centerX;
    public int currentPosition;

    public int centerY;

    public final void draw(Canvas canvas, boolean reverse) {
        // Nothing is drawn until indicatorStyle is set. The other layers are not checked, so
        // drawState must be non-null by then.
        if (indicatorStyle == null) return;

        int pos = this.currentPosition;
        int x = this.centerX;
        int y = this.centerY;
        PaintedShape state = this.drawState;

        CarouselState carouselState = (CarouselState) state.carouselState;
        float baseSize = carouselState.mainAxisSize;
        int padding = carouselState.padding;
        float weight = carouselState.weight;
        int lastVisibleIndex = carouselState.lastVisibleIndex;
        int firstVisibleIndex = carouselState.firstVisibleIndex;
        int spanCount = carouselState.spanCount;

        LoadState loadState = carouselState.getLoadState();

        // Scaling applies for SCALE when drawing forward and for SCALE_DOWN when reverse is true.
        // For example, baseSize 8 and weight 1.5 give radius 12, and otherwise the radius stays 8.
        boolean needsScale = (loadState == LoadState.SCALE && !reverse) ||
                (loadState == LoadState.SCALE_DOWN && reverse);

        float radius = baseSize;
        if (needsScale) {
            radius = baseSize * weight;
        }

        // The position equal to spanCount takes lastVisibleIndex as its color, and every other
        // position takes firstVisibleIndex.
        int color = (pos == spanCount) ? lastVisibleIndex : firstVisibleIndex;

        Paint paint;
        // FILL draws every position except spanCount with a stroked paint
        boolean useOutlinePaint = (loadState == LoadState.FILL) && (pos != spanCount);

        if (useOutlinePaint) {
            paint = state.paint;
            paint.setStrokeWidth(padding);
        } else {
            paint = (Paint) state.basePaint;
        }

        paint.setColor(color);
        canvas.drawCircle(x, y, radius, paint);
    }
}
