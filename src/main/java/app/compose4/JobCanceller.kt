package app.compose4

import androidx.compose.runtime.DisposableEffectResult

class JobCanceller(private val owner: BackHandlerCallback) : DisposableEffectResult {
    override fun dispose() {
        // On disposal, cancels every cancellable registered on the owner (OnBackPressedCallback.remove).
        owner.remove()
    }
}
