/*
 * Callbacks a drop target receives; all but onDrop default to doing nothing, so implementers need
 * only supply onDrop.
 */
package app.dragdrop

import f3.j_2

/**
 * ドロップ先となる対象
 */
interface DragTarget : j_2 {

    fun onEntered(dragInfo: DragInfo) {}
    fun onMoved(dragInfo: DragInfo) {}
    fun onExited(dragInfo: DragInfo) {}
    fun onEnded(dragInfo: DragInfo) {}
    fun onDrop(dragInfo: DragInfo): Boolean
    fun onDragEnded(dragInfo: DragInfo) {}
}
