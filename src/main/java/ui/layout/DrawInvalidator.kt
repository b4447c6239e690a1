/*
 * A draw modifier node that also exposes an invalidate call.
 */
package ui.layout

import androidx.compose.ui.node.DrawModifierNode

interface DrawInvalidator : DrawModifierNode {
    fun invalidate()
}
