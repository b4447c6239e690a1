package app.companydetail2

import androidx.compose.ui.graphics.GraphicsLayerScope

class ScaleGraphicsLambda(
    private val scale: Float
) : Function1<GraphicsLayerScope, Unit> {

    /**
     * Example: scale 0.75 gives (0.75 - 0.5) * 2 = 0.5.
     */
    override fun invoke(graphicsLayerScope: GraphicsLayerScope) {
        // Stays at 0 up to the half, then rises linearly to 1
        graphicsLayerScope.alpha = maxOf(0.0f, scale - 0.5f) * 2.0f
    }
}
