/*
 * Maps progress to layer alpha: 0.5 gives 0, 0.75 gives 0.5, and 1 gives 1.
 */
package app.companydetail2

import androidx.compose.ui.graphics.GraphicsLayerScope

class AlphaRevealModifier(private val alpha: Float) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        scope.alpha = (this.alpha - 0.5f) * 2f
    }
}
