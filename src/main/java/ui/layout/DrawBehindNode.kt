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
        // This draw never calls drawContent, so only what drawBlock paints is drawn by this node.
        drawBlock()
    }
}
