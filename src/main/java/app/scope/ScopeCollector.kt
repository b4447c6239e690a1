package app.scope

import graph.Traversal
import symbols.ClassSymbol

internal class ScopeCollector(
    private val root: Tracker,
    private val collected: MutableSet<Any>,
    private val mapper: (Any?) -> Any?,
) : Traversal.NodeHandler<Unit>() {
    override fun result() = Unit

    override fun visit(node: Any): Boolean {
        val current = node as ClassSymbol
        // The root is matched by identity and never collected, but traversal still continues into
        // its children.
        if (current === root) return true

        val staticScope = current.staticScope
        // Collect from static scopes and stop descending below them
        if (staticScope is EmptyScope) {
            // The mapper must return a Collection here, or this cast throws.
            collected += mapper.invoke(staticScope) as Collection<Any>
            return false
        }

        return true
    }
}
