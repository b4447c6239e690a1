package callbacks

import app.callbacks.subscribeWithHandlers
import app.observer.ErrorMessageHandler
import app.observer.ForceLogoutHandler
import com.welrerio.domain.entity.ApiError
import com.welrerio.domain.entity.Error
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/**
 * Subscribes [source] on the calling thread and delivers on the main thread: each value goes to
 * [onNext]. An API error goes to [onApiError] (true claims it), then per error to [onEachApiError];
 * the two handlers show what is left unclaimed, and [fallback] runs for any other failure.
 */
fun <T : Any> subscribeTask(
    source: Observable<T>,
    errorMessageHandler: ErrorMessageHandler,
    forceLogoutHandler: ForceLogoutHandler,
    onApiError: (ApiError?) -> Any?,
    onEachApiError: ((Int, Error) -> Boolean)?,
    fallback: () -> Any?,
    onNext: (T) -> Any?,
): Disposable = source.subscribeWithHandlers(
    errorMessageHandler,
    forceLogoutHandler,
    { onApiError(it) as Boolean },
    onEachApiError ?: { _, _ -> false },
    { fallback() },
) { onNext(it) }
