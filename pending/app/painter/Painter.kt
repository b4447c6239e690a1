package app.painter

import app.dispatch3.e0_2
import c4.n_2
import n2.f_2
import app.graphics.color.g_2
import app.graphics.color.h_2
import app.graphics.color.w_2
import q2.d_2

abstract class Painter {

    private var alpha: Float = 1.0f
    private var colorFilter: w_2? = null
    private var layerPaint: g_2? = null
    private var useLayer = false

    private var layoutDirection = n_2.Ltr

    private val drawLambda: (d_2) -> Unit = { onDraw(it) }

    /**
     * Returns the size of the painter object
     */
    abstract fun getIntrinsicSize(): Long

    /**
     * Draw the contents of the painter.
     */
    abstract fun onDraw(drawScope: d_2)

    /**
     * Notifies the painter that the alpha has changed.
     *
     * @param alpha Opacity to be applied to the painter when it is rendered
     *
     * @return boolean True if the alpha has been applied, false otherwise
     */
    open fun applyAlpha(alpha: Float): Boolean = false

    /**
     * Notifies the painter that a color filter has changed.
     *
     * @param colorFilter the color filter to apply when the painter is rendered
     *
     * @return boolean True if the color filter applied, false otherwise
     */
    open fun applyColorFilter(colorFilter: w_2?): Boolean = false

    /**
     * Notifies the painter that the layout direction has changed.
     */
    open fun onLayoutDirectionChanged(layoutDirection: n_2) {}

    /**
     * Draw the contents of the painter within [size]; alpha and color filter the painter
     * does not apply itself are applied through a layer.
     */
    fun draw(drawScope: d_2, size: Long, alpha: Float, colorFilter: w_2?) {

        // The subclass gets the alpha change first. A layer paint is used only when it declines.
        if (this.alpha != alpha) {
            if (!applyAlpha(alpha)) {
                // Opaque alpha needs no layer. The existing paint is reset rather than dropped.
                if (alpha == 1f) {
                    layerPaint?.g(alpha)
                    useLayer = false
                } else {
                    (layerPaint ?: h_2.a().also { layerPaint = it }).g(alpha)
                    useLayer = true
                }
            }
            this.alpha = alpha
        }

        // Same pattern as alpha: the subclass may take the filter, otherwise it goes on the layer
        // paint.
        if (this.colorFilter != colorFilter) {
            if (!applyColorFilter(colorFilter)) {
                if (colorFilter == null) {
                    layerPaint?.j(null)
                    useLayer = false
                } else {
                    (layerPaint ?: h_2.a().also { layerPaint = it }).j(colorFilter)
                    useLayer = true
                }
            }
            this.colorFilter = colorFilter
        }

        val layoutDirection = drawScope.layoutDirection
        if (this.layoutDirection != layoutDirection) {
            onLayoutDirectionChanged(layoutDirection)
            this.layoutDirection = layoutDirection
        }

        // Shrinks the drawing area to size. For example, a 100x80 scope and a 60x50 size give
        // offsets 40 and 30.
        val widthOffset = f_2.d(drawScope.b()) - f_2.d(size)
        val heightOffset = f_2.b(drawScope.b()) - f_2.b(size)

        drawScope.L0().a.g(
            0.0f,
            0.0f,
            widthOffset,
            heightOffset
        )

        // The finally block undoes the same offsets, so a throwing onDraw still leaves the scope
        // restored.
        try {
            // Zero alpha or an empty size draws nothing, but the offsets are still undone.
            if (
                alpha > 0f &&
                f_2.d(size) > 0f &&
                f_2.b(size) > 0f
            ) {
                if (useLayer) {
                    val bounds = c4.a_2.c(0L, e0_2.c(f_2.d(size), f_2.b(size)))
                    val canvas = drawScope.L0().a()
                    // canvas.o must pair with the layer opened by canvas.u, even if onDraw throws.
                    try {
                        canvas.u(
                            bounds,
                            layerPaint ?: h_2.a().also { layerPaint = it }
                        )
                        onDraw(drawScope)
                    } finally {
                        canvas.o()
                    }
                } else {
                    onDraw(drawScope)
                }
            }
        } finally {
            drawScope.L0().a.g(
                -0.0f,
                -0.0f,
                -widthOffset,
                -heightOffset
            )
        }
    }
}
