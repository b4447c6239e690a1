package app.callbacks

import app.dispatch2.SwitchedAction
import app.observer.ErrorMessageHandler
import app.observer.ForceLogoutHandler
import com.welrerio.domain.entity.ApiError
import com.welrerio.domain.entity.Error

fun <T : Any> pb0.l_2<T>.observeOnMain(): ec0.m_2<T> {
    return e(rb0.a_2.a())
}

fun pb0.a_2.observeOnMain(): zb0.h_2 {
    return zb0.h_2(this, rb0.a_2.a())
}

/**
 * ServiceFactory(0) always returns false, so by default no per-error code is claimed here; the
 * cast is unchecked.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> pb0.l_2<T>.subscribeWithHandlers(
    errorMessageHandler: ErrorMessageHandler,
    forceLogoutHandler: ForceLogoutHandler,
    onApiError: (ApiError?) -> Boolean = PluginInstaller(0),
    onEachApiError: (Int, Error) -> Boolean = ServiceFactory(0) as (Int, Error) -> Boolean,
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
    observable.b(observer)
    // The returned observer is the same one that was subscribed.
    return observer
}

fun pb0.a_2.subscribeCompletableWithHandlers(
    apiErrorMessageHandler: ErrorMessageHandler,
    forceLogoutHandler: ForceLogoutHandler,
    onApiError: (ApiError?) -> Boolean = ApiErrorPredicate(0),
    fallback: SwitchedAction? = null,
    onComplete: () -> Unit = CompleteAction()
): ApiSuccessObserver {
    // The per-error predicate is fixed here and cannot be overridden by callers.
    val onEachApiError = EachApiErrorPredicate(0)
    val completable = observeOnMain()
    val observer = ApiSuccessObserver(
        apiErrorMessageHandler, forceLogoutHandler, onComplete, onApiError,
        onEachApiError,
        fallback
    )
    completable.b(observer)
    return observer
}

fun <T : Any> pb0.h_2<T>.subscribeWithCallback(onNext: (T) -> Unit): yb0.i_2<T> {
    val observer = yb0.i_2<T>(
        ResultCallback(0, onNext),
        AccountSettingSubcomponent(0, MappingFunction(0))
    )
    c(observer)
    return observer
}

fun <T : Any> dc0.q_2<T>.subscribeSingleWithCallback(onNext: (T) -> Unit): yb0.i_2<T> {
    val observer = yb0.i_2<T>(
        SuccessConsumer(onNext),
        PermissionResultCallback(ErrorMapper(0))
    )
    c(observer)
    return observer
}
