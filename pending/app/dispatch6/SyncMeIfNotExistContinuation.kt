/*
 * Makes sure a self user exists before going on. It loads the user cache and stops when
 * getMeOrNull finds a user. Otherwise it shows the sync progress on the main thread and then calls
 * syncSelfUser. The label moves before each suspending call, so a resume continues at the next
 * step: 1 re-checks the cache, 2 starts the sync, and 3 finishes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dispatch6

import data.local.MeDataSource
import kotlin.Function2
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Coroutine body of DispatchPresenter.syncMeIfNotExist: when no user is stored, shows progress and syncs the user.
class SyncMeIfNotExistContinuation(
    private val owner: DispatchPresenter,
    completion: Continuation<Any?>?
): SuspendLambda(2, completion),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {

    private var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<kotlin.Unit> =
        SyncMeIfNotExistContinuation(owner, completion as Continuation<Any?>)

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? =
        (create(p1, p2) as SyncMeIfNotExistContinuation).invokeSuspend(kotlin.Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val coroutine_suspended = COROUTINE_SUSPENDED
        val lab = label
        val presenter = owner
        when(lab) {
            // Labels 0 and 1 share the user check. Only label 0 loads the cache first; label 1
            // arrives after that load has resumed.
            0, 1 -> {
                if (lab == 0) {
                    label = 1
                    if ((presenter.meRepository.dataSource as MeDataSource).cache.load(this) == coroutine_suspended) {
                        return coroutine_suspended
                    }
                }
                // A stored user means no sync is needed, so the coroutine ends with Unit.
                if((presenter.meRepository.dataSource as MeDataSource).getMeOrNull() != null) {
                    return kotlin.Unit
                }

                // Set before starting the progress block, so its resume goes to step 2 and then
                // runs the sync.
                label = 2
                val showProgress: suspend () -> Any? = {
                    withContext(
                        Dispatchers.Main,
                        SyncMeIfNotExistInnerContinuation(presenter, null) as suspend CoroutineScope.() -> Any?
                    )
                }
                if(showProgress.startCoroutineUninterceptedOrReturn(this) == coroutine_suspended) {
                    return coroutine_suspended
                }
            }
            // Progress has been shown; fall through to syncSelfUser.
            2 -> {}
            // syncSelfUser has resumed, so nothing is left to do.
            3 -> return kotlin.Unit
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Set before the sync call, so a later resume lands in step 3 and ends.
        label = 3
        if(presenter.syncCoordinator.syncSelfUser(this) == coroutine_suspended) {
            return coroutine_suspended
        }
        return kotlin.Unit
    }

    /**
     * This is the block handed to withContext(Dispatchers.Main), so showSyncProgress runs on the
     * main dispatcher and returns Unit without suspending.
     */
    class SyncMeIfNotExistInnerContinuation(private val owner: DispatchPresenter,
        completion: Continuation<Any?>?): SuspendLambda(2, completion),
        Function2<CoroutineScope, Continuation<Unit>, Any?> {
        override fun create(value: Any?, completion: Continuation<*>): Continuation<kotlin.Unit> =
            SyncMeIfNotExistInnerContinuation(owner, completion as Continuation<Any?>)

        override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? =
            (create(p1, p2) as SyncMeIfNotExistInnerContinuation).invokeSuspend(kotlin.Unit)

        override fun invokeSuspend(result: Any?): Any? {
            owner.activity.showSyncProgress()
            return kotlin.Unit
        }

    }
}
