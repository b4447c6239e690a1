/*
 * Routes drag-and-drop callbacks for a node to two delegates: activeTarget, which
 * DragTraversalLambda's case 0 assigns, and hoveredTarget, the target the drag point lies over.
 * onMoved picks hoveredTarget again on each move. It keeps the old one while DragHitTest still
 * finds the point inside it, and otherwise searches with DragEnterTraversal through z1_2.p, then
 * issues the enter, move and exit calls. onDrop prefers hoveredTarget, while onEntered and
 * onDragEnded prefer activeTarget. onEnded runs DragExitTraversal, which ends activeTarget and
 * clears both fields.
 */
package app.dragdrop

import app.ui.compose.z1_2
import androidx.compose.ui.f_2.c_2
import f3.g2_2
import f3.h2_2
import f3.k_2
import app.ui3.m2_2
import kotlin.jvm.internal.Ref

class DragAndDropTargetNode(
        val owner: m2_2
) : c_2(), h2_2, DragTarget {

    var activeTarget: DragTarget? = null
    var hoveredTarget: DragTarget? = null
    val traversalKey = TraversalKey

    override fun C1() {
        activeTarget = null
        hoveredTarget = null
    }

    override fun r(): Any {
        return traversalKey
    }

    override fun onEntered(dragInfo: DragInfo) {
        val activeTarget = activeTarget
        if (activeTarget == null) {
            hoveredTarget?.onEntered(dragInfo)
        } else {
            activeTarget.onEntered(dragInfo)
        }
    }

    override fun onMoved(dragInfo: DragInfo) {
        val hoveredTarget = hoveredTarget
        // The old hover is kept without a search while the point stays inside it; if a_7.m_3 is
        // false, the hover is dropped.
        val bestCandidate = if (hoveredTarget != null && DragHitTest.isPointInNode(hoveredTarget, fq.b_2.b(dragInfo.dragEvent.x, dragInfo.dragEvent.y))) {
            hoveredTarget
        } else if (!a_7.m_3) {
            null
        } else {
            val result = Ref.ObjectRef<h2_2?>()
            z1_2.p(this, DragEnterTraversal(result, this, dragInfo))
            result.element as DragTarget?
        }

        // Hover begins: the candidate gets enter and then move, and activeTarget gets exit.
        if (bestCandidate != null && hoveredTarget == null) {
            bestCandidate.onEntered(dragInfo)
            bestCandidate.onMoved(dragInfo)
            activeTarget?.onExited(dragInfo)
        } else if (bestCandidate == null && hoveredTarget != null) {
            // Hover is lost: activeTarget is entered and moved again before the old hovered target
            // exits.
            activeTarget?.onEntered(dragInfo)
            activeTarget?.onMoved(dragInfo)
            hoveredTarget.onExited(dragInfo)
        } else if (bestCandidate != hoveredTarget) {
            // Both are non-null here, since the branches above took every null case; the new
            // target enters before the old one exits.
            bestCandidate?.onEntered(dragInfo)
            bestCandidate?.onMoved(dragInfo)
            hoveredTarget?.onExited(dragInfo)
        } else {
            // The hover is unchanged, so only a move is sent, and it goes to activeTarget when
            // nothing is hovered.
            if (bestCandidate != null) {
                bestCandidate.onMoved(dragInfo)
            } else {
                activeTarget?.onMoved(dragInfo)
            }

        }
        this.hoveredTarget = bestCandidate
    }

    override fun onExited(dragInfo: DragInfo) {
        val activeTarget = activeTarget
        activeTarget?.onExited(dragInfo)
        val hoveredTarget = hoveredTarget
        hoveredTarget?.onExited(dragInfo)
        this.hoveredTarget = null
    }

    override fun onEnded(dragInfo: DragInfo) {
        val exitTraversal = DragExitTraversal(dragInfo)
        // DragExitTraversal is first invoked on this node, and z1_2.p runs only when that call
        // returns ContinueTraversal.
        if (exitTraversal.invoke(this) == g2_2.ContinueTraversal) {
            z1_2.p(this, exitTraversal)
        }
    }

    override fun onDrop(dragInfo: DragInfo): Boolean {
        // With neither target set, the drop reports false.
        val ret = if (hoveredTarget == null) {
            activeTarget?.onDrop(dragInfo) ?: false
        } else {
            hoveredTarget?.onDrop(dragInfo) ?: false
        }
        return ret
    }

    override fun onDragEnded(dragInfo: DragInfo) {
        if (activeTarget == null) {
            hoveredTarget?.onDragEnded(dragInfo)
        } else {
            activeTarget?.onDragEnded(dragInfo)
        }
    }

    class DragExitTraversal(val dragInfo: DragInfo) : (DragAndDropTargetNode) -> g2_2 {

        override fun invoke(node: DragAndDropTargetNode): g2_2 {
            if (!node.a_7.m_3) {
                return g2_2.SkipSubtreeAndContinueTraversal
            }

            // activeTarget gets onEnded before both fields are cleared, so the next session starts
            // with neither set.
            node.activeTarget?.onEnded(dragInfo)
            node.activeTarget = null
            node.hoveredTarget = null
            return g2_2.ContinueTraversal
        }
    }

    class DragEnterTraversal(
            val result: Ref.ObjectRef<h2_2?>,
            val outer: DragAndDropTargetNode,
            val info: DragInfo) : (h2_2) -> g2_2 {
        override fun invoke(h: h2_2): g2_2 {
            // Any h2_2 that is not a DragAndDropTargetNode throws at this cast. The first node
            // that dragAndDropManager accepts and whose bounds contain the point is stored, and
            // CancelTraversal is returned.
            val node = h as DragAndDropTargetNode
            if (k_2.g(outer).dragAndDropManager.accepts(node)) {
                if (DragHitTest.isPointInNode(node, fq.b_2.b(info.dragEvent.x, info.dragEvent.y))) {
                    result.element = h
                    return g2_2.CancelTraversal
                }
            }
            return g2_2.ContinueTraversal
        }
    }
}
