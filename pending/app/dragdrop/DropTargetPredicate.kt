/*
 * Single-method test deciding whether a given DragAndDropTargetNode is accepted.
 */
package app.dragdrop

/**
 * ドロップを判定するための条件
 */
interface DropTargetPredicate {
    fun accepts(node: DragAndDropTargetNode): Boolean
}
