/*
 * Runs the create request for one EditingTelvaVia and turns any failure into a follow-up step.
 * invoke calls createActions, and on an exception the actionCreator's apiErrorHandler sorts it by
 * kind and calls the matching nested handler. Every handler is built fresh with the same
 * actionCreator. Each handler either dispatches a CreateTelvaViaAction through
 * actionCreator.dispatcher or passes the case to actionCreator.reportError. Several handlers first
 * write a Crashlytics log line inside a try, so a logging failure cannot stop the dispatch that
 * follows.
 */
package app.telvavia.flux

import com.google.firebase.crashlytics.crashlytics
import com.welrerio.domain.constant.ErrorCode
import com.welrerio.domain.entity.ApiError
import com.welrerio.domain.entity.EditingTelvaVia
import com.welrerio.utility.AnonymizedException.AnonymizedExceptionFactory
import java.io.IOException
import com.google.firebase.Firebase

/**
 * Holds the actionCreator that every handler shares and the card that each invoke passes to
 * createActions.
 */
internal class CreateTelvaViaExecute(
    private val actionCreator: CreateTelvaViaActionCreator,
    private val card: EditingTelvaVia
) {
    /**
     * Runs the create flow once. Any Exception from createActions is passed to the API error
     * handler, which hands it to the handler below for its kind, so it does not reach the caller.
     */
    suspend operator fun invoke() {
        try {
            actionCreator.createActions(card)
        } catch (throwable: Exception) {
            // Only Exception subclasses are caught here, so an Error thrown by createActions is
            // not handled and propagates to the caller.
            actionCreator.apiErrorHandler.handleError(throwable) {
                // Each branch gets the value that handleError supplies for its kind, going by the
                // handler signatures: a String for redirects, an IOException for network errors,
                // an ApiError for HTTP statuses and a Throwable for unknown cases.
                onRedirect { RedirectErrorHandler(actionCreator)(it) }
                onNetworkError { IoErrorHandler(actionCreator)(it) }
                onBadRequest { BadRequestHandler(actionCreator)(it) }
                onUnauthorized { UnauthorizedHandler(actionCreator)(it) }
                onPaymentRequired { PaymentRequiredHandler(actionCreator)(it) }
                onForbidden { ForbiddenHandler(actionCreator)(it) }
                onNotFound { NotFoundHandler(actionCreator)(it) }
                onServerError { InternalServerErrorHandler(actionCreator)(it) }
                onUnavailable { HttpUnavailableHandler(actionCreator)(it) }
                onUnknown { UnknownErrorHandler(actionCreator)(it) }
            }
        }
    }

    /**
     * Dispatches without logging. The store maps NetworkErrorAction to the same ScreenEventPrimary
     * as server errors.
     */
    class IoErrorHandler(private val actionCreator: CreateTelvaViaActionCreator) {
        suspend operator fun invoke(error: IOException) =
            actionCreator.dispatcher.dispatch(CreateTelvaViaAction.NetworkErrorAction(error))
    }

    /**
     * The redirect String is not forwarded, so reportError receives only the name and a null
     * apiError.
     */
    class RedirectErrorHandler(private val actionCreator: CreateTelvaViaActionCreator) {
        suspend operator fun invoke(error: String) =
            actionCreator.reportError(functionName = "RedirectError", apiError = null)
    }

    class BadRequestHandler(private val actionCreator: CreateTelvaViaActionCreator) {
        suspend operator fun invoke(apiError: ApiError) {
            val message = "Bad request error in API action: ${actionCreator.javaClass} $apiError"
            // The message holds the actionCreator's runtime class and the ApiError's string form.
            // The try keeps a Crashlytics failure from skipping the dispatch below.
            try {
                Firebase.crashlytics.log(message)
            } catch (e: Throwable) {
                // logging failures are ignored
            }
            // The store turns this action into ScreenEventSecondary.
            actionCreator.dispatcher.dispatch(CreateTelvaViaAction.BadRequestAction(apiError))
        }
    }

    /**
     * This handler, ForbiddenHandler and NotFoundHandler dispatch nothing themselves; the result
     * of these cases depends entirely on reportError.
     */
    class UnauthorizedHandler(private val actionCreator: CreateTelvaViaActionCreator) {
        suspend operator fun invoke(apiError: ApiError) =
            actionCreator.reportError(functionName = "UnauthorizedError", apiError = apiError)
    }

    class PaymentRequiredHandler(private val actionCreator: CreateTelvaViaActionCreator) {
        suspend operator fun invoke(apiError: ApiError) {
            val message = "Payment required error in API action: ${actionCreator.javaClass} $apiError"
            try {
                Firebase.crashlytics.log(message)
            } catch (e: Throwable) {
                // logging failures are ignored
            }
            // Only the first error's code is checked. STORAGE_LIMIT_REACHED becomes a payment action the
            // user can see. A null or empty error list, or any other code, goes to reportError
            // instead.
            when (apiError.error?.firstOrNull()?.code) {
                // For example, codes [STORAGE_LIMIT_REACHED, X] dispatch PaymentRequiredAction,
                // but [X, STORAGE_LIMIT_REACHED] goes to reportError, because only the first code
                // is read.
                ErrorCode.STORAGE_LIMIT_REACHED -> actionCreator.dispatcher.dispatch(
                    CreateTelvaViaAction.PaymentRequiredAction(apiError)
                )

                else -> actionCreator.reportError(
                    functionName = "PaymentRequiredError",
                    apiError = apiError
                )
            }
        }
    }

    class ForbiddenHandler(private val actionCreator: CreateTelvaViaActionCreator) {
        suspend operator fun invoke(apiError: ApiError) =
            actionCreator.reportError(functionName = "ForbiddenError", apiError = apiError)
    }

    class NotFoundHandler(private val actionCreator: CreateTelvaViaActionCreator) {
        suspend operator fun invoke(apiError: ApiError) =
            actionCreator.reportError(functionName = "NotFoundError", apiError = apiError)
    }

    /**
     * Uses the same log-then-dispatch order as BadRequestHandler. The store maps this action to
     * ScreenEventPrimary.
     */
    class InternalServerErrorHandler(private val actionCreator: CreateTelvaViaActionCreator) {
        suspend operator fun invoke(apiError: ApiError) {
            val message = "Internal server error in API action: ${actionCreator.javaClass} $apiError"
            try {
                Firebase.crashlytics.log(message)
            } catch (e: Throwable) {
                // logging failures are ignored
            }
            actionCreator.dispatcher.dispatch(CreateTelvaViaAction.InternalServerErrorAction(apiError))
        }
    }

    /**
     * Uses the same log-then-dispatch order. HttpUnavailableAction also ends in ScreenEventPrimary
     * in the store.
     */
    class HttpUnavailableHandler(private val actionCreator: CreateTelvaViaActionCreator) {
        suspend operator fun invoke(apiError: ApiError) {
            val message = "Http unavailable error in API action: ${actionCreator.javaClass} $apiError"
            try {
                Firebase.crashlytics.log(message)
            } catch (e: Throwable) {
                // logging failures are ignored
            }
            actionCreator.dispatcher.dispatch(CreateTelvaViaAction.HttpUnavailableAction(apiError))
        }
    }

    class UnknownErrorHandler(private val actionCreator: CreateTelvaViaActionCreator) {
        suspend operator fun invoke(throwable: Throwable) {
            // The wrapped exception's message combines the actionCreator's class with
            // throwable.message, which may be null and then appears as "null".
            val exception = AnonymizedExceptionFactory.create(
                "Unknown error in API action: ${actionCreator.javaClass} " +
                        "message: ${throwable.message}",
                throwable
            )
            try {
                // This records a non-fatal report instead of the plain log line that the other
                // handlers write.
                Firebase.crashlytics.recordException(exception)
                exception.toString()
            } catch (e: Throwable) {
                // logging failures are ignored
            }
            // The dispatched action carries the original throwable, not the wrapped exception sent
            // to Crashlytics.
            actionCreator.dispatcher.dispatch(CreateTelvaViaAction.UnknownErrorAction(throwable))
        }
    }
}
