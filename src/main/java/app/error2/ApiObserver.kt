/*
 * Joins ApiErrorHandler's error routing with the RxJava Observer and SingleObserver callbacks for
 * any value.
 */
package app.error2

abstract class ApiObserver(
    apiErrorMessageHandler: ErrorMessageHandler,
    forceLogoutHandler: ForcedSignOutListener
) : ApiErrorHandler(apiErrorMessageHandler, forceLogoutHandler), io.reactivex.Observer<Any>, io.reactivex.SingleObserver<Any>
