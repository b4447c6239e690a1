/*
 * Handles nodes in a depth-first walk over class descriptors and gathers members from Java static
 * scopes into a shared set: the root is always descended into, a node with a lazy Java static
 * scope adds its mapped members and is not descended, and any other node is.
 */
package app.scope

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaStaticScope
import kotlin.reflect.jvm.internal.impl.utils.DFS

internal class ScopeCollector(
    private val root: ClassDescriptor,
    private val collected: MutableSet<Any>,
    private val mapper: (Any?) -> Any?,
) : DFS.AbstractNodeHandler<ClassDescriptor, Unit>() {
    override fun result() = Unit

    override fun beforeChildren(node: ClassDescriptor): Boolean {
        val current = node
        if (current === root) return true

        val staticScope = current.staticScope
        // Collect from static scopes and stop descending below them
        if (staticScope is LazyJavaStaticScope) {
            // The mapper's result must be a collection, or the cast throws.
            collected.addAll(mapper.invoke(staticScope) as Collection<Any>)
            return false
        }

        return true
    }
}
