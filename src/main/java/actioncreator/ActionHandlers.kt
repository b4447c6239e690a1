package actioncreator

import app.error.ApiErrorHandler as HandlerOfErrors

/**
 * Builds the callbacks that turn each failure kind into an ErrorAction from [scope], for
 * [HandlerOfErrors.handleError].
 */
fun createHandler(scope: ApiActionScope): HandlerOfErrors.ErrorCallbacks.() -> Unit = {
    onBadRequest { BadRequestHandler(it, scope).handle() }
    onUnauthorized { UnauthorizedHandler(it, scope).handle() }
    onPaymentRequired { ApiErrorHandler(it, scope).handle() }
    onForbidden { ClientErrorHandler(it, scope).handle() }
    onNotFound { ApiFailureHandler(it, scope).handle() }
    onServerError { InternalServerErrorHandler(it, scope).handle() }
    onUnavailable { HttpUnavailableHandler(it, scope).handle() }
    onUnknown { UnknownErrorHandler(it, scope).handle() }
    onNetworkError { IoErrorHandler(it, scope).handle() }
}
