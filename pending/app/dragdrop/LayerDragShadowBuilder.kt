/*
 * Supplies an Android drag shadow sized from shadowSize and drawn by drawBlock, which receives a
 * drawing scope pointed at the shadow canvas for the duration of the call.
 */
package app.dragdrop

import android.graphics.Canvas
import android.graphics.Point
import android.view.View
import c4.n_2

class LayerDragShadowBuilder(
    val density: c4.e_2,
    val shadowSize: Long,
    val drawBlock: (q2.d_2) -> Unit,
) : View.DragShadowBuilder() {

    override fun onProvideShadowMetrics(outShadowSize: Point, outShadowTouchPoint: Point) {
        val width = n2.f_2.d(shadowSize)
        val widthPx = density.Z0(width / density.density)
        val height = n2.f_2.b(shadowSize)
        val heightPx = density.Z0(height / density.density)
        outShadowSize.set(widthPx, heightPx)
        // The touch point is the shadow's centre, found by integer division: a shadow of 201 by
        // 100 pixels gives (100, 50).
        outShadowTouchPoint.set(outShadowSize.x / 2, outShadowSize.y / 2)
    }

    override fun onDrawShadow(canvas: Canvas) {
        val myScope = q2.a_2()
        val androidCanvas = o2.b_2()
        androidCanvas.a = canvas
        // The scope's four fields are saved, set for this draw and then restored, so the scope is
        // left as it was found after drawBlock; androidCanvas.e() and o() bracket the call.
        myScope.a.apply {
            val prevDensity = a
            val prevLayoutDirection = b
            val prevCanvas = c
            val prevSize = d
            this.a = density
            this.b = n_2.Ltr
            this.c = androidCanvas
            this.d = shadowSize
            androidCanvas.e()
            drawBlock(myScope)
            androidCanvas.o()
            this.a = prevDensity
            this.b = prevLayoutDirection
            this.c = prevCanvas
            this.d = prevSize
        }
    }
}
