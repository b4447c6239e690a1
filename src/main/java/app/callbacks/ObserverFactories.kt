package app.callbacks

import app.observer.ErrorMessageHandler
import app.observer.ForceLogoutHandler
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.welrerio.domain.entity.ApiError
import com.welrerio.domain.entity.Error
import com.welrerio.utility.AnonymizedException
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/**
 * By default no API error and no per-error code is claimed here, so the handler's own handling
 * runs for each.
 */
fun <T : Any> Observable<T>.subscribeWithHandlers(
    errorMessageHandler: ErrorMessageHandler,
    forceLogoutHandler: ForceLogoutHandler,
    onApiError: (ApiError?) -> Boolean = { false },
    onEachApiError: (Int, Error) -> Boolean = { _, _ -> false },
    fallback: (() -> Unit)? = null,
    onNext: (T) -> Unit
): ApiErrorObserver<T> {
    // Delivery is switched to the scheduler from observeOnMain before subscribing, so onNext and
    // the error handlers run there.
    val observable = observeOnMain()
    val observer = ApiErrorObserver(
        errorMessageHandler, forceLogoutHandler, onNext,
        onApiError, onEachApiError, fallback
    )
    observable.subscribe(observer)
    // The returned observer is the same one that was subscribed.
    return observer
}

/**
 * The paging lists' form: [onApiError] runs for an API error the handler leaves unclaimed,
 * [onError] for any other failure, [onSuccess] for each value.
 */
fun <T : Any> Observable<T>.subscribeWithHandlers(
    errorMessageHandler: ErrorMessageHandler,
    forceLogoutHandler: ForceLogoutHandler,
    onApiError: () -> Unit,
    onError: () -> Unit,
    onSuccess: (T) -> Unit
): ApiErrorObserver<T> = subscribeWithHandlers(
    errorMessageHandler, forceLogoutHandler,
    onApiError = { onApiError(); true },
    fallback = onError,
    onNext = onSuccess
)

fun Completable.subscribeCompletableWithHandlers(
    apiErrorMessageHandler: ErrorMessageHandler,
    forceLogoutHandler: ForceLogoutHandler,
    onApiError: (ApiError?) -> Boolean = { false },
    fallback: (() -> Unit)? = null,
    onComplete: () -> Unit = {}
): ApiSuccessObserver {
    // The per-error predicate is fixed here and cannot be overridden by callers.
    val onEachApiError: (Int, Error) -> Boolean = { _, _ -> false }
    val completable = observeOnMain()
    val observer = ApiSuccessObserver(
        apiErrorMessageHandler, forceLogoutHandler, onComplete, onApiError,
        onEachApiError,
        fallback
    )
    completable.subscribe(observer)
    return observer
}

/** Errors are reported as permission request failures; they reach no caller. */
fun <T : Any> Observable<T>.subscribeWithCallback(onNext: (T) -> Unit): Disposable =
    subscribe({ onNext(it) }, { reportRxError("RxPermissions Error", it) })

/** Errors are reported as search field failures; they reach no caller. */
fun <T : Any> Observable<T>.subscribeSingleWithCallback(onNext: (T) -> Unit): Disposable =
    subscribe({ onNext(it) }, { reportRxError("RxSearchView Error", it) })

/** The throwable is wrapped in AnonymizedException before it is reported; reporting failures are swallowed. */
private fun reportRxError(message: String, error: Throwable) {
    val anonymized: Throwable = AnonymizedException.create(message, error)
    try {
        Firebase.crashlytics.recordException(anonymized)
    } catch (ignored: Throwable) {
    }
}
