/*
 * Holds at most one RxJava Disposable in an atomic reference. setDisposable stores it once, and
 * dispose and isDisposed act on that stored reference.
 */
package app.error2

import io.reactivex.disposables.Disposable
import io.reactivex.internal.disposables.DisposableHelper
import java.util.concurrent.atomic.AtomicReference

abstract class DisposableHolder : Disposable {

    /**
     * AtomicReference lets setDisposable and dispose be called from different threads.
     */
    private val disposable = AtomicReference<Disposable>()

    fun setDisposable(
        s: Disposable
    ) {
        // setOnce accepts only the first disposable; a later one is disposed instead of stored.
        DisposableHelper.setOnce(disposable, s)
    }

    final override fun dispose() {
        DisposableHelper.dispose(disposable)
    }

    override fun isDisposed(): Boolean = DisposableHelper.isDisposed(disposable.get())
}
