package app.error2

import java.util.concurrent.atomic.AtomicReference

abstract class DisposableHolder : sb0.b_2 {

    /**
     * AtomicReference lets setDisposable and d be called from different threads.
     */
    private val disposable = AtomicReference<sb0.b_2>()

    fun setDisposable(
        s: sb0.b_2
    ) {
        vb0.c_2.o(disposable, s)
    }

    final override fun d() {
        vb0.c_2.f(disposable)
    }
}
