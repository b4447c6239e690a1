package app.compose4

import app.dispatch3.CompositionRegistrar
import androidx.lifecycle.c0_2
import app.runtime.CompositionScope
import app.runtime.Disposable

class EffectRegistrationLambda(
    private val installer: CompositionRegistrar,
    private val owner: c0_2,
    private val holder: BackHandlerCallback
) : Function1<CompositionScope, Disposable> {
    override fun invoke(scope: CompositionScope): Disposable {
        // Installs on every invocation; the returned JobCanceller cancels the holder's
        // cancellables when the effect is disposed.
        installer.install(owner, holder)
        return JobCanceller(holder)
    }
}
