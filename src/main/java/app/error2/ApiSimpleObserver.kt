package app.error2

/**
 * Declares no members; error routing comes entirely from ApiErrorHandler.
 */
abstract class ApiSimpleObserver<T : Any>(
    errorMessageHandler: ErrorMessageHandler,
    forceLogoutHandler: ForcedSignOutListener
) : ApiErrorHandler(errorMessageHandler, forceLogoutHandler), io.reactivex.MaybeObserver<T>
