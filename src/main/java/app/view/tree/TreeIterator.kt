/*
 * Flattens a tree from a top-level iterator and a selector that gives each item's children.
 */
package app.view.tree

// Depth-first iterator: descends into an item's children before continuing with its siblings.
class TreeIterator<out T>(
    private var current: Iterator<T>,
    private val childrenSelector: (T) -> Iterator<T>?
) : Iterator<T> {

    private val stack = arrayListOf<Iterator<T>>()

    override fun hasNext() = current.hasNext()

    override fun next() = current.next()
        .also { item ->
            val children = childrenSelector(item)
            if (children != null && children.hasNext()) {
                stack.add(current)
                current = children
            } else {
                // After a leaf, pops exhausted levels so that hasNext, which checks only current,
                // sees the next sibling higher up; for example, root items A(B) and C yield A,
                // then B, then pop back to C.
                while (!current.hasNext() && stack.isNotEmpty()) {
                    current = stack.last()
                    stack.removeAt(stack.lastIndex)
                }
            }
        }
}
