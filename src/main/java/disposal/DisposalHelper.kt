package disposal

import io.reactivex.rxjava3.disposables.Disposable

object DisposalHelper {
    /** Ends the subscription; disposing twice does nothing more. */
    fun dispose(disposable: Disposable) {
        disposable.dispose()
    }
}
