package rxext

import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import java.io.IOException

/**
 * Runs the single on [ioScheduler] and answers on [mainScheduler]: [onSuccess] with the value, a
 * network failure (an [IOException]) to [onNetworkError], any other failure to [onFailure].
 */
fun <T : Any> Single<T>.subscribeWithHandlers(
    ioScheduler: Scheduler,
    mainScheduler: Scheduler,
    onSuccess: (T) -> Unit,
    onNetworkError: () -> Unit,
    onFailure: (Throwable) -> Unit,
): Disposable =
    subscribeOn(ioScheduler)
        .observeOn(mainScheduler)
        .subscribe(onSuccess) { error ->
            if (error is IOException) onNetworkError() else onFailure(error)
        }

/**
 * Subscribes on the calling thread (a doOnSubscribe upstream may touch the screen; the API client's
 * calls run on its own threads) and answers on the main thread: [onComplete] when it completes,
 * [onError] with any failure.
 */
fun Completable.subscribeCompletableWithHandlers(
    onComplete: () -> Unit,
    onError: (Throwable) -> Unit,
): Disposable =
    observeOn(AndroidSchedulers.mainThread())
        .subscribe(onComplete, onError)
