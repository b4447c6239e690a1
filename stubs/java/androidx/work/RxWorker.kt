// Stand-in for androidx.work:work-rxjava2's RxWorker (work-rxjava2 is not served by the registry): a worker whose
// work is an RxJava 2 Single, subscribed on the worker's background executor when WorkManager starts it.
package androidx.work

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

abstract class RxWorker(appContext: Context, workerParams: WorkerParameters) : ListenableWorker(appContext, workerParams) {

    /** The work, built on the main thread and run on the background executor. */
    abstract fun createWork(): Single<Result>

    override fun startWork(): ListenableFuture<Result> = CallbackToFutureAdapter.getFuture { completer ->
        val subscription = createWork()
            .subscribeOn(Schedulers.from(backgroundExecutor))
            .subscribe({ completer.set(it) }, { completer.setException(it) })
        completer.addCancellationListener({ subscription.dispose() }, backgroundExecutor)
        "RxWorker"
    }
}
