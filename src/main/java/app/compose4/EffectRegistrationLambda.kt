/*
 * Runs when the disposable effect starts and registers the back callback with the dispatcher, tied
 * to the owner's lifecycle. It returns a JobCanceller that removes the same callback on disposal,
 * so each run of the effect pairs one add with one remove.
 */
package app.compose4

import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.LifecycleOwner
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.DisposableEffectResult

class EffectRegistrationLambda(
    private val onBackPressedDispatcher: OnBackPressedDispatcher,
    private val owner: LifecycleOwner,
    private val holder: BackHandlerCallback
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        onBackPressedDispatcher.addCallback(owner, holder)
        return JobCanceller(holder)
    }
}
