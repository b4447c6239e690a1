/*
 * Maps progress to layer alpha: 0 gives 1, 0.25 gives 0.5, and 0.5 gives 0.
 */
package app.companydetail2

import androidx.compose.ui.graphics.GraphicsLayerScope

class AlphaFadeOutModifier(private val alpha: Float) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        scope.alpha = 1f - (this.alpha * 2f)
    }
}
