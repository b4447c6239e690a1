package callbacks

import com.welrerio.domain.entity.ApiError
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import retrofit2.HttpException

/**
 * Subscribes [source] on [subscribeScheduler] and delivers on [observeScheduler]: each value goes
 * to [onNext] and completion to [onComplete]. A failure goes to [onThrowable] when one is given,
 * then to [onError] as an ApiError holding the HTTP status (0 when the call never got one).
 */
fun <T : Any> subscribeTask(
    source: Observable<T>,
    subscribeScheduler: Scheduler,
    observeScheduler: Scheduler,
    onError: (ApiError) -> Any?,
    onThrowable: ((Throwable) -> Unit)?,
    onComplete: () -> Any?,
    onNext: (T) -> Any?,
): Disposable =
    source.subscribeOn(subscribeScheduler)
        .observeOn(observeScheduler)
        .subscribe(
            { onNext(it) },
            { e ->
                onThrowable?.invoke(e)
                onError(ApiError(statusCode = (e as? HttpException)?.code() ?: 0, message = e.message))
            },
            { onComplete() },
        )
