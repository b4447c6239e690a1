/*
 * Holds one of three callbacks, chosen by kind, with context carrying that case's data. Case 0 is
 * invoked per DragAndDropTargetNode at session start. It asks each node's owner callback for an
 * activeTarget and records in a shared BooleanRef whether any node supplied one. The secondary
 * constructor builds this case.
 */
package app.dragdrop

import f3.g2_2
import i4.w_2
import i4.z_2
import kf0.c0_2
import kotlin.jvm.internal.Ref

class DragTraversalLambda(
    val kind: Int,
    val context: Any?,
    val dragInfo: DragInfo? = null,
) : (Any?) -> Any? {

    constructor(dragInfo: DragInfo, node: DragAndDropTargetNode, handled: Ref.BooleanRef) : this(0, handled, dragInfo)

    override fun invoke(it: Any?): Any? {
        return when (kind) {
            0/*RESET_TRAVERSAL_LAMBDA*/ -> {
                val node = it as DragAndDropTargetNode

                // Nodes whose m_3 is false are left untouched, and their subtree is skipped.
                if (!node.m_3) {
                    g2_2.SkipSubtreeAndContinueTraversal
                } else {
                    // A leftover activeTarget is reported through c3.a_2.h and then replaced
                    // anyway.
                    if (node.activeTarget != null) {
                        c3.a_2.h("DragAndDropTarget self reference must be null at the start of a drag and drop session")
                    }
                    // The start callback (owner) gives this session's target, or null to decline.
                    node.activeTarget = node.owner(dragInfo!!)
                    val handled = context as Ref.BooleanRef
                    // The OR keeps true once set: if a first node yields a target and a second
                    // does not, handled stays true.
                    handled.element = handled.element || node.activeTarget != null
                    g2_2.ContinueTraversal
                }
            }
            1 -> {
                (context as ve0.d_2).Y(it as c0_2)
            }
            else -> {
                z_2.a(it as m3.b0_2, context as w_2)
                Unit
            }
        }
    }
}
