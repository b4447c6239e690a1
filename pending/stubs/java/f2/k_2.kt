// Stand-in for Compose runtime's snapshot apply-observer registry (androidx.compose.runtime.snapshots, whose
// observer list and its lock are private to the library), as the shrinker-merged observer handle reads it:
// the list of apply observers, replaced whole under the lock. Observers are registered with and removed from
// the served Compose runtime through its public Snapshot.registerApplyObserver and the handle it returns.
package f2

import androidx.compose.runtime.snapshots.ObserverHandle
import androidx.compose.runtime.snapshots.Snapshot

object k_2 {
    /** The lock the registry is read and replaced under. */
    @JvmField
    val c = Any()

    private val handles = LinkedHashMap<Any, ObserverHandle>()

    /** The registered apply observers, each a (changed objects, snapshot) -> Unit. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    var h: List<Any>
        get() = handles.keys.toList()
        set(value) {
            for (observer in handles.keys - value.toSet()) handles.remove(observer)?.dispose()
            for (observer in value) {
                if (observer !in handles) {
                    handles[observer] = Snapshot.registerApplyObserver(observer as (Set<Any>, Snapshot) -> Unit)
                }
            }
        }
}
