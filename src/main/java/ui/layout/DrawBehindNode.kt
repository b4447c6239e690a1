package ui.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.node.DrawModifierNode

/**
 * Simple [Modifier.Node] which calls a provided [drawBlock] when [DrawModifierNode.draw] is called.
 */
class DrawBehindNode : Modifier.Node(), DrawModifierNode {
    lateinit var drawBlock: DrawScope.() -> Unit

    override fun ContentDrawScope.draw() {
        // drawBlock paints first, then the element's own content is drawn on top of it.
        drawBlock()
        drawContent()
    }
}
