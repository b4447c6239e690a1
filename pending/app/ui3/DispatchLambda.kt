/*
 * A single-argument function whose branch chooses among three callbacks: drawing the captured
 * owner's painter into a draw scope, forwarding a Boolean to a toggle handler, or visiting nodes
 * during a traversal while remembering one of them in a shared reference.
 */
package app.ui3

import kotlin.jvm.functions.Function1 as OneArgFunction
import app.graphics.draw.DrawScope
import app.ui.compose.ToggleHandler
import app.graphics.dispatch.TraversalAction
import app.graphics.dispatch.NodeVisit
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

internal class DispatchLambda(private val branch: Int, private val captured: Any) : Lambda<Any?>(1), OneArgFunction {
    override fun invoke(value: Any?): Any? =
        when (branch) {
            0 -> {
                val drawScope = value as DrawScope
                val canvas = drawScope.drawContext.canvas
                val painter = (captured as DrawOwner).painter
                painter?.draw(canvas, drawScope.drawContext.size)
                Unit
            }
            1 -> {
                val isHovered = value as Boolean
                (captured as ToggleHandler).update(isHovered)
                Unit
            }
            else -> {
                val visit = value as NodeVisit
                var traversalAction = TraversalAction.ContinueTraversal
                // Unattached visits are neither recorded nor skipped; each attached visit
                // overwrites the reference, so after traversal it holds the last attached visit
                // seen.
                if (visit.attached) {
                    (captured as Ref.ObjectRef<NodeVisit?>).element = visit
                    if (visit.skipSubtree) {
                        traversalAction = TraversalAction.SkipSubtreeAndContinueTraversal
                    }
                }
                traversalAction
            }
        }
}
