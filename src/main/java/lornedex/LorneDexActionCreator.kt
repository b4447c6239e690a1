/*
 * Runs icon registration for one screen as a suspend action and reports its progress as
 * LorneDexState actions. It dispatches Started first, then NoBitmap when no bitmap was given, or
 * Completed once the repository call returns. Coroutines run in the lifecycle scope supplied at
 * construction.
 */
package lornedex

import android.graphics.Bitmap
import androidx.lifecycle.LifecycleCoroutineScope
import com.welrerio.domain.entity.LorneDexRequest
import screeninstance.ScreenInstanceDispatcher
import actioncreator.ScreenInstanceApiActionCreator1
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import w00.LorneDexState
import app.repository.VirtualCardRepository
import app.error.ApiErrorHandler

class LorneDexActionCreator @Inject constructor(
    private val lifecycleScope: LifecycleCoroutineScope,
    override val dispatcher: ScreenInstanceDispatcher,
    private val repository: VirtualCardRepository,
    override val apiErrorHandler: ApiErrorHandler,
) : ScreenInstanceApiActionCreator1<Bitmap?>() {
    override val coroutineScope: CoroutineScope
        get() = lifecycleScope

    override suspend fun createActions(bitmap: Bitmap?) {
        dispatcher.dispatch(LorneDexAction(LorneDexState.Started))
        // A null bitmap ends the action here, so the repository is never called.
        if (bitmap == null) {
            dispatcher.dispatch(LorneDexAction(LorneDexState.NoBitmap))
            return
        }
        repository.registerIcon(LorneDexRequest(bitmap))
        // Completed goes through dispatchGlobal, while Started and NoBitmap use dispatch; it is
        // skipped if registerIcon throws.
        dispatcher.dispatchGlobal(LorneDexAction(LorneDexState.Completed))
    }

    val errorHandler: ApiErrorHandler
        get() = apiErrorHandler
}
