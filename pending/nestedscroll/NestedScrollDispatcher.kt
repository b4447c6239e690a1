/*
 * Forwards fling velocities from a scrolling node to an ancestor connection and supplies the
 * coroutine scope for nested scrolling. Until connection and scope are set, both fling calls
 * return Velocity.Zero and reading CoroutineScope throws.
 */
package nestedscroll

import androidx.compose.ui.unit.Velocity
import kotlinx.coroutines.CoroutineScope
import node.findMatchingAncestor

class NestedScrollDispatcher {

    /**
     * Reads scope on each call instead of capturing it once, so a scope assigned after
     * construction is still returned.
     */
    internal var coroutineScopeProvider = { scope }

    var connection: NestedScrollNode? = null
    var scope: CoroutineScope? = null

    // Only an attached node forwards the fling to its matching ancestor.
    suspend fun dispatchPreFling(available: Velocity): Velocity {
        val connection = connection ?: return Velocity.Zero
        return connection.run { if (isAttached) findMatchingAncestor()?.onPreFling(available) else null }
            ?: Velocity.Zero
    }

    /**
     * Same fallback as dispatchPreFling: no connection, a detached node or no matching ancestor
     * all give Velocity.Zero.
     */
    suspend fun dispatchPostFling(consumed: Velocity, available: Velocity): Velocity {
        val connection = connection ?: return Velocity.Zero
        return connection.run { if (isAttached) findMatchingAncestor()?.onPostFling(consumed, available) else null }
            ?: Velocity.Zero
    }

    val CoroutineScope: CoroutineScope
        get() = coroutineScopeProvider()
            ?: error("in order to access nested coroutine scope you need to attach dispatcher to the `Modifier.nestedScroll` first.")

}
