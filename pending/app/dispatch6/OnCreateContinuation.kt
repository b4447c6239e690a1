/*
 * Runs the presenter's start-up as a three-step state machine. Step 0 marks the presenter
 * ReadyToShow and asks the activity for the send action parameter. Step 1 stores that value as the
 * import source and runs updateVersion inside a nested coroutineScope. Step 2 calls showContent.
 * The label moves forward before each suspending call, so a resume always enters the step after
 * the call that suspended. The presenter field keeps the owner across the first suspension and is
 * cleared once used.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dispatch6

import kotlin.Function2
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import app.zalnotor.ImportSource

// Coroutine body of DispatchPresenter.onCreate: reads the send action parameter, updates the version, then shows content.
class OnCreateContinuation(private val owner: DispatchPresenter,
    completion: Continuation<Any?>?): SuspendLambda(2, completion),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {

    private var presenter: DispatchPresenter? = null
    private var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<kotlin.Unit> =
        OnCreateContinuation(owner, completion as Continuation<Any?>)

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as OnCreateContinuation).invokeSuspend(kotlin.Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val presenterStub: DispatchPresenter
        var result = result
        val coroutine_suspended = COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                owner.state = DispatchPresenter.PresenterState.ReadyToShow
                this.presenter = owner
                label = 1
                result = owner.activity.getSendActionParameter(this)
                if (result == coroutine_suspended) {
                    return coroutine_suspended
                }
                // The parameter came back without suspending, so execution falls through with the
                // owner as target and result already holding the value.
                presenterStub = owner
            }
            1 -> {
                // Resumed after getSendActionParameter: result holds the parameter, and the saved
                // presenter is the target.
                presenterStub = this.presenter!!
            }
            2 -> {
                // updateVersion failed, so its exception propagates and showContent is not
                // reached.
                if (result is kotlin.Result.Failure) throw result.exception
                owner.showContent()
                return kotlin.Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // The cast throws ClassCastException when the parameter is not an ImportSource.
        presenterStub.importSource = result as ImportSource
        this.presenter = null
        // Set before starting updateVersion, so a successful resume skips straight to showContent.
        label = 2
        val updateVersion: suspend () -> Any? = {
            coroutineScope(UpdateVersionContinuation(owner, null) as suspend CoroutineScope.() -> Any?)
        }
        // A non-suspended return means updateVersion already finished, so showContent runs right
        // here.
        if (updateVersion.startCoroutineUninterceptedOrReturn(this) == coroutine_suspended) {
            return coroutine_suspended
        }
        owner.showContent()
        return kotlin.Unit
    }
}
