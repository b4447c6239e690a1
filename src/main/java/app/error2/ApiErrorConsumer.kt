/*
 * RxJava Observer that routes errors through ApiErrorHandler; its final no-op onNext ignores every
 * emitted value.
 */
package app.error2

abstract class ApiErrorConsumer<T : Any>(
    errorMessageHandler: ErrorMessageHandler,
    authManager: ForcedSignOutListener
) : ApiErrorHandler(errorMessageHandler, authManager), io.reactivex.Observer<T> {

    final override fun onNext(value: T) {
        // no-op
    }
}
