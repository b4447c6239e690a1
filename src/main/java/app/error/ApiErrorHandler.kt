/*
 * Maps exceptions from HTTP API calls to outcomes in two styles. handleError runs handlers that
 * the caller registers in a lambda, while toErrorResult returns a sealed ErrorResult and logs or
 * reports it. Both classify in the same order: cancellation, JSON encoding, I/O, rethrow of
 * anything that is not an HttpException, a 303 redirect, and then the status code of the parsed
 * ApiError. Some 401 and 403 responses, and every 412, call the SignOutCallback instead of the
 * caller's handling. The companion helpers parse the error body and derive the sign-out cause for
 * both paths.
 */
package app.error

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.welrerio.domain.constant.ErrorCode
import com.welrerio.domain.entity.ApiError
import com.welrerio.domain.entity.Error
import com.welrerio.domain.entity.SignOutCause
import com.welrerio.utility.AnonymizedException
import com.squareup.moshi.JsonEncodingException
import retrofit2.HttpException
import signout.SignOutCallback
import util.JsonFactory
import util.Logger
import java.io.IOException
import java.net.HttpURLConnection
import java.util.concurrent.CancellationException

/**
 * signOutCheck is invoked on every 401 response. When it returns true, the user is signed out even
 * if the error body names no sign-out cause.
 */
class ApiErrorHandler (
    private val callback: SignOutCallback,
    private val signOutCheck: () -> Boolean,
) {

    /**
     * Used as the receiver of the registration lambda in handleError. Each method supplies the
     * handler for one error category, and a caller sets only the categories it needs.
     */
    interface ErrorCallbacks {
        fun onUnavailable(block: suspend (ApiError) -> Unit)
        fun onNotFound(block: suspend (ApiError) -> Unit)
        fun onRedirect(block: suspend (String) -> Unit)
        fun onServerError(block: suspend (ApiError) -> Unit)
        fun onPaymentRequired(block: suspend (ApiError) -> Unit)
        fun onForbidden(block: suspend (ApiError) -> Unit)
        fun onBadRequest(block: suspend (ApiError) -> Unit)
        fun onUnknown(block: suspend (Throwable) -> Unit)
        fun onUnauthorized(block: suspend (ApiError) -> Unit)
        fun onNetworkError(block: suspend (IOException) -> Unit)
    }

    /**
     * Each setter overwrites its property, so registering the same category twice keeps only the
     * last block. A property left null means no handler, and handleError then skips that handler
     * or falls through to onUnknown.
     */
    class CallbackRegistry: ErrorCallbacks {

        var onRedirect: (suspend (String) -> Unit)? = null
        var onNetworkError: (suspend (IOException) -> Unit)? = null
        var onBadRequest: (suspend (ApiError) -> Unit)? = null
        var onUnauthorized: (suspend (ApiError) -> Unit)? = null
        var onPaymentRequired: (suspend (ApiError) -> Unit)? = null
        var onForbidden: (suspend (ApiError) -> Unit)? = null
        var onNotFound: (suspend (ApiError) -> Unit)? = null
        var onServerError: (suspend (ApiError) -> Unit)? = null
        var onUnavailable: (suspend (ApiError) -> Unit)? = null
        var onUnknown: (suspend (Throwable) -> Unit)? = null

        override fun onUnavailable(block: suspend (ApiError) -> Unit) {
            this.onUnavailable = block
        }

        override fun onNotFound(block: suspend (ApiError) -> Unit) {
            this.onNotFound = block
        }

        override fun onRedirect(block: suspend (String) -> Unit) {
            this.onRedirect = block
        }

        override fun onServerError(block: suspend (ApiError) -> Unit) {
            this.onServerError = block
        }

        override fun onPaymentRequired(block: suspend (ApiError) -> Unit) {
            this.onPaymentRequired = block
        }

        override fun onForbidden(block: suspend (ApiError) -> Unit) {
            this.onForbidden = block
        }

        override fun onBadRequest(block: suspend (ApiError) -> Unit) {
            this.onBadRequest = block
        }

        override fun onUnknown(block: suspend (Throwable) -> Unit) {
            this.onUnknown = block
        }

        override fun onUnauthorized(block: suspend (ApiError) -> Unit) {
            this.onUnauthorized = block
        }

        override fun onNetworkError(block: suspend (IOException) -> Unit) {
            this.onNetworkError = block
        }
    }

    /**
     * Example: a 404 with onNotFound registered calls onNotFound(error), and a 404 without it
     * calls onUnknown(e). An IOException with no onNetworkError registered is silently dropped.
     * Exceptions other than cancellation, I/O or HTTP are rethrown to the caller.
     */
    suspend fun handleError(e: Exception, registerCallbacks: ErrorCallbacks.() -> Unit) {
        // Returns before any handler is registered, so a cancelled call never reaches a callback.
        if (e is CancellationException) return

        val c = CallbackRegistry()
        c.registerCallbacks()

        // common errors
        if (e is JsonEncodingException) {
            c.onUnknown?.invoke(e)
            return
        }
        if (e is IOException) {
            c.onNetworkError?.invoke(e)
            return
        }
        // error body exists only in HTTP exception
        if (e !is HttpException) throw e

        // Copied into a local val so that the null check below smart-casts; a mutable var property
        // would not.
        val onRedirect = c.onRedirect
        val response = e.response()

        // get value if response has status code 303 and header contains Location header.
        val redirect = if (response != null && response.raw().code == 303) {
            // If the Location header is missing, redirect stays null and a 303 continues to
            // parseApiError. No branch of the when below matches 303, so it ends at onUnknown.
            response.raw().header("Location")
        } else {
            null
        }

        // if there is a redirect callback and if the location header is not null, redirect to the location.
        if (onRedirect != null && redirect != null) {
            // Without a registered onRedirect, a 303 with a Location header takes the same path as
            // a 303 without one.
            onRedirect(redirect)
            return
        }

        // statusCode comes from the body when the body parses with a positive statusCode, and
        // otherwise from the HTTP status. The branch chosen below can therefore differ from the
        // HTTP code.
        val error = parseApiError(e)
        // a status without a registered callback falls through to the unknown callback below
        when (error.statusCode) {
            // The return inside let leaves handleError only when a handler exists. With a null
            // handler, let is skipped and control reaches onUnknown after the when.
            HttpURLConnection.HTTP_BAD_REQUEST -> c.onBadRequest?.let { it(error); return }
            HttpURLConnection.HTTP_UNAUTHORIZED -> {
                // Example: if signOutCheck is false and the body lists EXPIRED_PASSWORD, this
                // signs out with ExpiredPassword. If there is no cause, onUnauthorized runs. If
                // signOutCheck is true and there is no cause, it signs out with
                // InvalidAccessToken. A 401 never reaches onUnknown.
                val signOutCause: SignOutCause? = toSignOutCause(error)
                if (signOutCheck()) callback.onSignOut(signOutCause ?: SignOutCause.InvalidAccessToken)
                else signOutCause?.let { callback.onSignOut(it) } ?: c.onUnauthorized?.invoke(error)
                return
            }
            HttpURLConnection.HTTP_PAYMENT_REQUIRED -> c.onPaymentRequired?.let { it(error); return }
            HttpURLConnection.HTTP_FORBIDDEN -> {
                // A 403 carrying IP_ADDRESS_REJECTED signs out with the address taken from the
                // detail map. A missing detail map or ipAddress key throws NullPointerException
                // here.
                val ipAddressRejected = findError(error, ErrorCode.IP_ADDRESS_REJECTED)
                if(ipAddressRejected != null) {
                    val ipAddress = ipAddressRejected.detail!!["ipAddress"]
                    callback.onSignOut(SignOutCause.IpAddressRejected(ipAddress!!))
                    return
                } else {
                    c.onForbidden?.let { it(error); return }
                }
            }
            // Signs out with ForceVersionUp whatever handlers are registered.
            HttpURLConnection.HTTP_PRECON_FAILED -> {
                callback.onSignOut(SignOutCause.ForceVersionUp)
                return
            }
            HttpURLConnection.HTTP_NOT_FOUND -> c.onNotFound?.let { it(error); return }
            HttpURLConnection.HTTP_INTERNAL_ERROR -> c.onServerError?.let { it(error); return }
            HttpURLConnection.HTTP_UNAVAILABLE -> c.onUnavailable?.let { it(error); return }
            else -> {}
        }
        // Reached for unmatched statuses, for matched statuses without a registered handler, and
        // for a 403 without IP rejection and without onForbidden.
        c.onUnknown?.invoke(e)
    }

    /**
     * Cancelled is a singleton data object. Ignored and Retry are plain classes, so each instance
     * differs and they are matched with is.
     */
    sealed class ErrorResult {
        data object Cancelled : ErrorResult()
        data class NetworkError(val exception: IOException) : ErrorResult()
        class Ignored : ErrorResult()

        class Retry : ErrorResult()

        data class BadRequest(val error: ApiError) : ErrorResult()
        data class Unauthorized(val error: ApiError) : ErrorResult()
        data class PaymentRequired(val error: ApiError) : ErrorResult()
        data class Forbidden(val error: ApiError) : ErrorResult()
        data class NotFound(val error: ApiError) : ErrorResult()
        data class ServerError(val error: ApiError) : ErrorResult()
        data class Unavailable(val error: ApiError) : ErrorResult()
        data class Unknown(val cause: Throwable) : ErrorResult()
    }

    /**
     * Follows the classification of handleError but returns a value, so there is no handler to be
     * missing. Retry is returned after a sign-out has been triggered. Non-HTTP throwables other
     * than cancellation and I/O are still rethrown.
     */
    fun toErrorResult(e: Throwable): ErrorResult {
        when (e) {
            is CancellationException -> {
                return ErrorResult.Cancelled
            }

            is JsonEncodingException -> {
                // This branch precedes the IOException branch for the same subclass reason as in
                // handleError.
                return ErrorResult.Unknown(e)
            }

            is IOException -> {
                return ErrorResult.NetworkError(e)
            }
        }
        // error body exists only in HTTP exception
        if (e !is HttpException) throw e

        val response = e.response()

        // get value if response has status code 303 and header contains Location header.
        val redirect = if (response != null && response.raw().code == 303) {
            response.raw().header("Location")
        } else {
            null
        }

        // Any 303 with a Location header yields Ignored, since no redirect handler is consulted
        // here.
        if (redirect != null) return ErrorResult.Ignored()

        val error = parseApiError(e)
        // A status outside these branches, such as 409, becomes Unknown carrying the original
        // HttpException.
        val result = when (error.statusCode) {
            HttpURLConnection.HTTP_BAD_REQUEST -> ErrorResult.BadRequest(error)
            // When a sign-out fires, the result is Retry. Only a 401 with signOutCheck false and
            // no derivable cause yields Unauthorized.
            HttpURLConnection.HTTP_UNAUTHORIZED -> {
                val signOutCause: SignOutCause? = toSignOutCause(error)
                if (signOutCheck()) {
                    callback.onSignOut(signOutCause ?: SignOutCause.InvalidAccessToken)
                    ErrorResult.Retry()
                } else signOutCause?.let {
                    callback.onSignOut(it)
                    ErrorResult.Retry()
                } ?: ErrorResult.Unauthorized(error)
            }

            HttpURLConnection.HTTP_PAYMENT_REQUIRED -> ErrorResult.PaymentRequired(error)
            HttpURLConnection.HTTP_FORBIDDEN -> {
                val ipAddressRejected = findError(error, ErrorCode.IP_ADDRESS_REJECTED)
                if (ipAddressRejected != null) {
                    val ipAddress = ipAddressRejected.detail!!["ipAddress"]
                    callback.onSignOut(SignOutCause.IpAddressRejected(ipAddress!!))
                    ErrorResult.Retry()
                } else {
                    ErrorResult.Forbidden(error)
                }
            }
            HttpURLConnection.HTTP_PRECON_FAILED -> {
                callback.onSignOut(SignOutCause.ForceVersionUp)
                ErrorResult.Retry()
            }
            HttpURLConnection.HTTP_NOT_FOUND -> ErrorResult.NotFound(error)
            HttpURLConnection.HTTP_INTERNAL_ERROR -> ErrorResult.ServerError(error)
            HttpURLConnection.HTTP_UNAVAILABLE -> ErrorResult.Unavailable(error)
            else -> ErrorResult.Unknown(e)
        }
        // Side effects happen only after classification. Client and server error results are
        // logged, and Unknown is sent to Crashlytics. The remaining results produce no output.
        when (result) {
            is ErrorResult.BadRequest -> {
                Logger.log("Bad request error in API action: ${ApiErrorHandler::class.java}  ${result.error}")
            }

            is ErrorResult.Unauthorized -> {
                Logger.log("Unauthorized error in API action: ${ApiErrorHandler::class.java}  ${result.error}")
            }

            is ErrorResult.PaymentRequired -> {
                Logger.log("Payment required error in API action: ${ApiErrorHandler::class.java}  ${result.error}")
            }

            is ErrorResult.Forbidden -> {
                Logger.log("Forbidden error in API action: ${ApiErrorHandler::class.java}  ${result.error}")
            }

            is ErrorResult.NotFound -> {
                Logger.log("Not found error in API action: ${ApiErrorHandler::class.java}  ${result.error}")
            }

            is ErrorResult.Unavailable -> {
                Logger.log("Http unavailable error in API action: ${ApiErrorHandler::class.java}  ${result.error}")
            }

            is ErrorResult.ServerError -> {
                Logger.log("Internal server error in API action: ${ApiErrorHandler::class.java}  ${result.error}")
            }

            is ErrorResult.Unknown -> {
                // Wraps the cause with a message naming this class and the cause's message before
                // recording it.
                val exception = AnonymizedException.AnonymizedExceptionFactory.create(
                    """Unknown error in API action: ${ApiErrorHandler::class.java} message: ${result.cause.message}""",
                    result.cause
                )
                // Catching every Throwable keeps a reporting failure from replacing the result
                // that is returned.
                try {
                    Firebase.crashlytics.recordException(exception)
                } catch (_: Throwable) {
                }
            }

            // Listed so that the when covers every ErrorResult subclass.
            ErrorResult.Cancelled, is ErrorResult.Retry, is ErrorResult.NetworkError, is ErrorResult.Ignored -> {}
        }


        return result
    }

    companion object {

        /**
         * Example: a 500 whose body parses with statusCode 0 is rejected by takeIf and yields the
         * fallback with 500 and e.message(). A null error body, a JSON null or any parsing
         * exception also yields the fallback, so this never throws.
         */
        fun parseApiError(e: HttpException): ApiError {
            val fallback = ApiError(statusCode = e.code(), message = e.message())
            return try {
                e.response()
                    ?.errorBody()
                    ?.let { responseBody ->
                        JsonFactory.moshi().adapter(ApiError::class.java).fromJson(responseBody.source())
                    }?.takeIf { errorBody ->
                        errorBody.statusCode > 0
                    }
            } catch (_: Throwable) {
                null
            } ?: fallback
        }

        /**
         * The checks run in this order, so when the body matches several codes the earliest wins.
         * For example, INVALID_ACCESS_TOKEN together with EXPIRED_PASSWORD gives
         * InvalidAccessToken. Returns null when nothing matches.
         */
        fun toSignOutCause(error: ApiError): SignOutCause? {
            val ipAddressRejected = findError(error, ErrorCode.IP_ADDRESS_REJECTED)

            return when {
                error.hasError(ErrorCode.INVALID_ACCESS_TOKEN) -> {
                    SignOutCause.InvalidAccessToken
                }

                error.hasError(ErrorCode.HAS_NO_PERMISSION) -> {
                    SignOutCause.NoPermissionToUseApp
                }

                error.hasError(ErrorCode.MULTI_FACTOR_AUTH_SETTING_REQUIRED) -> {
                    SignOutCause.MultiFactorAuthSettingRequired
                }

                error.hasError(ErrorCode.EXPIRED_PASSWORD) -> {
                    SignOutCause.ExpiredPassword
                }

                ipAddressRejected != null -> {
                    // Throws NullPointerException when the matched entry has no detail map or no
                    // ipAddress key.
                    SignOutCause.IpAddressRejected(ipAddressRejected.detail!!["ipAddress"]!!)
                }

                else -> {
                    null
                }
            }
        }

        /**
         * Returns the first entry whose code equals the given code, or null when the error list is
         * null or has no match.
         */
        fun findError(error: ApiError, code: ErrorCode): Error? {
            return error.error?.find {
                it.code == code
            }
        }
    }
}
