/*
 * Exposes a ScrollState's position and maximum to accessibility semantics as a scroll axis range
 * on one chosen axis, and marks the node as a traversal group.
 */
package app.ui.compose

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.semantics.ScrollAxisRange
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.horizontalScrollAxisRange
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.verticalScrollAxisRange
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.FlingBehavior

class SliderSemanticsModifierNode : Modifier.Node(), SemanticsModifierNode {
    /**
     * Must be assigned before semantics are applied, because reading an uninitialized lateinit
     * property throws.
     */
    lateinit var sliderState: ScrollState
    var flingBehavior: FlingBehavior? = null
    var isVertical: Boolean = false
    var isReversed: Boolean = false

    override fun SemanticsPropertyReceiver.applySemantics() {
        // These lambdas read the state on every query, so semantics report the current offset
        // without being reapplied.
        val position: () -> Float = { sliderState.value.toFloat() }
        val max : () -> Float = { sliderState.maxValue.toFloat() }
        isTraversalGroup = true
        val axisRange = ScrollAxisRange(position, max, isReversed)
        // Only one axis is set, so isVertical decides which range accessibility services see.
        if(isVertical){
            verticalScrollAxisRange = axisRange
        } else {
            horizontalScrollAxisRange = axisRange
        }
    }
}
