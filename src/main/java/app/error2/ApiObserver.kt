package app.error2

/**
 * Declares no members; error routing comes entirely from ApiErrorHandler.
 */
abstract class ApiObserver(
    apiErrorMessageHandler: ErrorMessageHandler,
    forceLogoutHandler: ForcedSignOutListener
) : ApiErrorHandler(apiErrorMessageHandler, forceLogoutHandler), pb0.b_2, pb0.m_2
