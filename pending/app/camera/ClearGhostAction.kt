package app.camera

import kotlinx.coroutines.CoroutineScope

class ClearGhostAction(val fragment: CyleTixFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val fragment = fragment
        // With no pending items, binding is never read, so a null binding does not throw.
        for (item in fragment.pendingItems) {
            fragment.binding!!.bottomBar.removeView(item)
        }
        // Cleared after removal so a later run does not remove the same views again.
        fragment.pendingItems.clear()
    }
}
