package rxutil

import app.callbacks.subscribeWithHandlers
import app.observer.ErrorMessageHandler
import app.observer.ForceLogoutHandler
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/**
 * Subscribes on the calling thread, hands each value to [onSuccess] on the main thread and an
 * API error to the two handlers; returns the subscription, which the caller keeps to dispose it.
 */
fun <T : Any> Observable<T>.execute(
    errorMessageHandler: ErrorMessageHandler,
    forceLogoutHandler: ForceLogoutHandler,
    onSuccess: (T) -> Unit,
): Disposable = subscribeWithHandlers(errorMessageHandler, forceLogoutHandler, onNext = onSuccess)
