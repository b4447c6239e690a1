/*
 * Gives screens a coroutine scope whose launches run on the main dispatcher under the element from
 * ListUtils.newRootJob, which cancelScope cancels.
 */
package app.location

import app.data.ListUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

class ActivityCoroutineScope : CoroutineScope {
    val scope = ListUtils.newRootJob()

    fun cancelScope() {
        scope.cancel()
    }

    /** [cancelScope] under the name the screens call in onDestroy. */
    fun cancel() = cancelScope()

    /**
     * Read each time, but always combines the same scope object.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + scope
}
