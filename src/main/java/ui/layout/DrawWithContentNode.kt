package ui.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.DrawModifierNode

/**
 * Simple [Modifier.Node] which calls a provided [drawBlock] and then draws the content
 * when [DrawModifierNode.draw] is called.
 */
class DrawWithContentNode : Modifier.Node(), DrawModifierNode {
    lateinit var drawBlock: ContentDrawScope.() -> Unit

    override fun ContentDrawScope.draw() {
        // drawBlock runs first, so it paints beneath the content. It must be assigned before the
        // first draw.
        drawBlock()
        drawContent()
    }
}
