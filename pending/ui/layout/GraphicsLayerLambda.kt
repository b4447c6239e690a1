/*
 * One function object serving as two callbacks, picked by kind: kind 0 copies a shadow element's
 * elevation, shape, clip and colors into a graphics layer scope, and any other kind passes a
 * pointer change's movement to a drag consumer.
 */
package ui.layout

import androidx.compose.ui.draw.ShadowGraphicsLayerElement
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.positionChange
import gesture.DragDeltaConsumer

class GraphicsLayerLambda(
    val kind: Int,
    val arg: Any,
) : kotlin.jvm.functions.Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        when (kind) {
            0 -> {
                val scope = p1 as GraphicsLayerScope
                val element = arg as ShadowGraphicsLayerElement
                // The conversion runs inside the scope because GraphicsLayerScope is a Density, so
                // 4.dp at density 2 becomes 8f.
                scope.shadowElevation = with(scope) { element.elevation.toPx() }
                scope.shape = element.shape
                scope.clip = element.clip
                scope.ambientShadowColor = element.ambientColor
                scope.spotShadowColor = element.spotColor
            }
            else -> {
                val change = p1 as PointerInputChange
                val delta = change.positionChange()
                (arg as DragDeltaConsumer).onDelta(delta)
                // Consuming after forwarding marks this movement as handled once it has reached
                // the drag consumer.
                change.consume()
            }
        }
    }
}
