package app.compose4

import app.runtime.Disposable

class JobCanceller(private val owner: BackHandlerCallback) : Disposable {
    override fun dispose() {
        // On disposal, cancels every cancellable registered on the owner.
        owner.cancellables.forEach { it.cancel() }
    }
}
