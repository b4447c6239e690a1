/*
 * Routes errors from API calls to user messages, Crashlytics reports and forced sign-out. onError
 * sorts a Throwable by type and sends HTTP errors to handleHttpError. That method lets subclasses
 * claim 403 and 404 responses first, then parses the error body into an ApiError for
 * handleApiError. handleApiError handles 412, 500 and 503 itself and otherwise offers each error
 * item to handleErrorItem. Anything left unhandled is recorded and shown as an unknown error, and
 * subclasses adjust this through the open hooks.
 */
package app.error2

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.welrerio.R
import com.welrerio.domain.constant.ErrorCode
import com.welrerio.domain.entity.ApiError
import com.welrerio.domain.entity.Error
import com.welrerio.domain.entity.SignOutCause
import com.welrerio.errorhandling.rx.ForcedSignOutRequiredException
import com.welrerio.utility.AnonymizedException
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonEncodingException
import retrofit2.HttpException
import retrofit2.Response
import util.JsonFactory
import java.io.IOException
import java.net.HttpURLConnection.HTTP_FORBIDDEN
import java.net.HttpURLConnection.HTTP_INTERNAL_ERROR
import java.net.HttpURLConnection.HTTP_NOT_FOUND
import java.net.HttpURLConnection.HTTP_PRECON_FAILED
import java.net.HttpURLConnection.HTTP_SEE_OTHER
import java.net.HttpURLConnection.HTTP_UNAUTHORIZED
import java.net.HttpURLConnection.HTTP_UNAVAILABLE

abstract class ApiErrorHandler(
    private val errorMessageHandler: ErrorMessageHandler,
    private val forceLogoutHandler: ForcedSignOutListener

) : DisposableHolder() {

    /**
     * JsonEncodingException is a subclass of IOException in Moshi, so its branch must stay above
     * the IOException branch or decode errors would be shown as network errors.
     */
    open fun onError(error: Throwable) {
        when (error) {
            is JsonEncodingException -> {
                // JSON decode error. Report this error to crashlytics.
                reportUnknownError(error.toString(), error)
            }

            is IOException -> {
                // It occurs when an event occurs so that HTTP communication cannot be performed and the process is interrupted.
                showNetworkError()
            }

            is HttpException -> {
                // handle HTTP errors
                handleHttpError(error)
            }

            is ForcedSignOutRequiredException -> {
                errorMessageHandler.show(0)
                forceLogoutHandler.forceSignOut()
            }

            else -> {
                // Any other throwable, such as a JsonDataException thrown outside body parsing, is
                // recorded and shown as an unknown error.
                reportUnknownError(error.toString(), error)
            }
        }
    }

    private fun handleHttpError(t: HttpException) {
        val response = t.response()
        // Without a response there is no status code to classify, so the error is reported as
        // unknown.
        if (response == null) {
            reportUnknownError(t.toString(), t)
            return
        }
        val statusCode = response.code()
        when (statusCode) {
            HTTP_SEE_OTHER -> {
                // A redirect response may carry a Location header; it is not used here
                response.headers()["Location"]
            }

            // A 403 or 404 returns early only when a subclass claims it; otherwise it falls
            // through to body parsing like any other status.
            HTTP_FORBIDDEN -> {
                if (isForbiddenHandled()) {
                    return
                }
            }

            HTTP_NOT_FOUND -> {
                if (isNotFoundHandled()) {
                    return
                }
            }
        }
        // The error body is tried first. A null parse result, an I/O failure or a JSON shape
        // mismatch each fall back to an ApiError built from the response's status code and message
        // alone.
        val errorBody = response.errorBody()
        val apiError: ApiError = if (errorBody != null) {
            try {
                JsonFactory.moshi().adapter(ApiError::class.java).fromJson(errorBody.source())
                    ?: ApiErrorFactory.fromResponse(response)
            } catch (e: IOException) {
                ApiErrorFactory.fromResponse(response)
            } catch (e: JsonDataException) {
                ApiErrorFactory.fromResponse(response)
            }
        } else {
            ApiErrorFactory.fromResponse(response)
        }

        // For example, a 400 whose body has no recognised item codes makes handleApiError return
        // false, so it is reported with the ApiError text and the original exception.
        if (!handleApiError(apiError)) {
            reportUnknownError(apiError.toString(), t)
        }
    }

    /**
     * Wraps the message and cause in an AnonymizedException before recording it. Any Crashlytics
     * failure is swallowed, so the unknown-error message is still shown.
     */
    fun reportUnknownError(message: String, error: Throwable) {
        val exception = AnonymizedException.create("Unknown error in API message: $message", error)
        try {
            Firebase.crashlytics.recordException(exception)
            exception.toString()
        } catch (e: Throwable) {
        }
        showUnknownError()
    }

    /**
     * Subclass hook: returning true here or from isNotFoundHandled stops handleHttpError before
     * the body is parsed, leaving the user message to the subclass.
     */
    open fun isForbiddenHandled(): Boolean {
        return false
    }

    open fun isNotFoundHandled(): Boolean {
        return false
    }

    /**
     * Open so subclasses can replace the default network and unknown-error messages.
     */
    open fun showNetworkError() {
        errorMessageHandler.show(R.string.error_api_network_error_text)
    }

    open fun showUnknownError() {
        errorMessageHandler.show(R.string.error_api_unknown_error_text)
    }

    /**
     * Handle apiError
     * @return [Boolean] is the error handled
     */
    open fun handleApiError(apiError: ApiError): Boolean {
        // apiError.statusCode comes from the parsed body when one parsed, else from the response.
        // 412, 500 and 503 are settled here whatever items the body holds. 412 also forces
        // sign-out, and 500 and 503 log to Crashlytics, ignoring logging failures, before showing
        // their message.
        when (apiError.statusCode) {
            HTTP_PRECON_FAILED -> {
                // 412 (Precondition Failed)
                errorMessageHandler.show(R.string.error_http_precon_failed_error_text)
                forceLogoutHandler.forceSignOut()
                return true
            }
            HTTP_INTERNAL_ERROR -> {
                // 500
                val message = "Internal server error in API $apiError"
                try {
                    Firebase.crashlytics.log(message)
                } catch (e: Throwable) {
                }
                errorMessageHandler.show(R.string.error_http_internal_server_error_text)
                return true
            }
            HTTP_UNAVAILABLE -> {
                // 503
                val message = "Http unavailable error in API $apiError"
                try {
                    Firebase.crashlytics.log(message)
                } catch (e: Throwable) {
                }
                errorMessageHandler.show(R.string.error_http_unavailable_error_text)
                return true
            }
        }

        // any stops at the first item a handler accepts, and a null item list gives false. For
        // example, on 401 with items [an unlisted code, INVALID_ACCESS_TOKEN], the first item
        // returns false and the second shows a message, signs out and ends the search with true.
        return apiError.error.orEmpty().any { errorItem ->
            handleErrorItem(apiError.statusCode, errorItem)
        }
    }

    /**
     * Handle errorItem
     * @return [Boolean] is the errorItem handled
     */
    open fun handleErrorItem(statusCode: Int, apiErrorItem: Error): Boolean {
        // Only 401 and 403 items can be handled here; every other status returns false. Under 401,
        // each of the four listed codes shows a message and forces sign-out.
        when (statusCode) {
            HTTP_UNAUTHORIZED -> {
                when (apiErrorItem.code) {
                    ErrorCode.INVALID_ACCESS_TOKEN -> {
                        errorMessageHandler.show(R.string.error_http_unauthorized_error_text)
                        forceLogoutHandler.forceSignOut()
                    }
                    ErrorCode.HAS_NO_PERMISSION -> {

                        // Shown with the long toast length, unlike the other 401 messages.
                        errorMessageHandler.show(R.string.sign_in_alert_message_no_permission_error_text, app.error.ErrorMessageHandler.ToastLength.LONG)

                        forceLogoutHandler.forceSignOut()
                    }
                    ErrorCode.MULTI_FACTOR_AUTH_SETTING_REQUIRED -> {
                        errorMessageHandler.show(
                            R.string.error_logout_because_setting_changed_by_administrator_text
                        )
                        forceLogoutHandler.forceSignOut()
                    }
                    ErrorCode.EXPIRED_PASSWORD -> {
                        errorMessageHandler.show(R.string.error_http_unauthorized_error_text)
                        forceLogoutHandler.forceSignOut()
                    }
                    else -> {
                        return false
                    }
                }
                return true
            }
            HTTP_FORBIDDEN -> {
                when (apiErrorItem.code) {
                    ErrorCode.IP_ADDRESS_REJECTED -> {
                        // Precondition: the item's detail map must contain ipAddress, or the
                        // non-null assertions throw. The address is passed on as the sign-out
                        // cause.
                        val ipAddress = apiErrorItem.detail!!["ipAddress"]!!
                        forceLogoutHandler.forceSignOutWithCause(
                            SignOutCause.IpAddressRejected(ipAddress)
                        )
                        return true
                    }
                    else -> {
                        return false
                    }
                }
            }
        }
        return false
    }

    companion object ApiErrorFactory {
        /**
         * Sets only the status code and reason phrase from the HTTP response.
         */
        fun fromResponse(response: Response<*>): ApiError {
            val apiError = ApiError()
            apiError.statusCode = response.code()
            apiError.message = response.message()
            return apiError
        }
    }

}
