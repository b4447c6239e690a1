package app.compose4

import androidx.compose.runtime.DisposableEffectResult as Disposable

class JobCanceller(private val owner: BackHandlerCallback) : Disposable {
    override fun dispose() {
        // On disposal, cancels every cancellable registered on the owner (OnBackPressedCallback.remove).
        owner.remove()
    }
}
