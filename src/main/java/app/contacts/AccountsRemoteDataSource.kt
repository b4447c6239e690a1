/*
 * Posts a password reset as form data and turns the HTTP outcome into a ResetPasswordResult. An
 * IOException while sending gives NetworkError, and any 2xx status gives Success. For 400, 401 and
 * 403 the body is read as an ErrorResponse and its error codes pick the result, while 404 and 410
 * map straight to NotFound and Unavailable. Any other status, or a body that fails to parse, ends
 * as Unknown.
 */
package app.contacts

import app.network.appendPath
import com.welrerio.domain.constant.ErrorCode
import com.welrerio.shared.data.network.errorhandler.ErrorResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.HttpStatusCode
import io.ktor.http.Parameters
import io.ktor.http.isSuccess
import java.io.IOException

class AccountsRemoteDataSource(
    private val ktorClient: HttpClient,
) {
    suspend fun resetPassword(
        passwordResetToken: String,
        password: String,
    ): ResetPasswordResult {
        // Only IOException is caught, so any other exception from the request reaches the caller.
        val response = try {
            ktorClient.post {
                setBody(
                    FormDataContent(
                        Parameters.build {
                            // This key must match the field name checked in the 400 branch, or an
                            // invalid token will not be recognised.
                            append("passwordResetToken", passwordResetToken)
                            append("password", password)
                        },
                    ),
                )
                url { appendPath("accounts/me/password/reset/reissue") }
            }
        } catch (e: IOException) {
            return ResetPasswordResult.Error.NetworkError
        }

        // isSuccess covers the whole 2xx range, so a 204 is also Success, and no body is read.
        if (response.status.isSuccess()) {
            return ResetPasswordResult.Success
        }
        return when (response.status) {
            HttpStatusCode.BadRequest -> {
                // A parse failure returns Unknown from resetPassword itself and skips the code
                // checks below.
                val error = try {
                    response.body<ErrorResponse>()
                } catch (e: Exception) {
                    return ResetPasswordResult.Error.Unknown
                }
                val firstError = error.errors?.firstOrNull()
                // The checks run in order, so a body that carries both REQUIRED and
                // INVALID_PASSWORD yields RequiredError.
                when {
                    error.hasError(ErrorCode.REQUIRED) ->
                        ResetPasswordResult.Error.RequiredError
                    error.hasError(ErrorCode.INVALID_PASSWORD) -> {
                        // Params come from the first error in the list, whatever its code. Each
                        // value is looked up by enum constant name and unknown names are dropped,
                        // so two values where only one names a constant give a one-element list.
                        val cause = firstError?.params?.values?.mapNotNull {
                            try {
                                ResetPasswordResult.Error.InvalidPassword.PasswordError.valueOf(it)
                            } catch (e: IllegalArgumentException) {
                                null
                            }
                        } ?: emptyList()
                        // If there are no params or no known names, the list is empty, and that
                        // maps to Unknown rather than to an empty InvalidPassword.
                        if (cause.isNotEmpty()) {
                            ResetPasswordResult.Error.InvalidPassword(cause)
                        } else {
                            ResetPasswordResult.Error.Unknown
                        }
                    }
                    error.hasError(ErrorCode.INVALID_PARAMETER) -> {
                        val isPasswordResetTokenInvalid =
                            error.errors.orEmpty().any { it.field == "passwordResetToken" }
                        if (isPasswordResetTokenInvalid) {
                            ResetPasswordResult.Error.InvalidToken
                        } else {
                            ResetPasswordResult.Error.Unknown
                        }
                    }
                    else -> ResetPasswordResult.Error.Unknown
                }
            }

            HttpStatusCode.NotFound -> ResetPasswordResult.Error.NotFound
            HttpStatusCode.Forbidden -> {
                val error = try {
                    response.body<ErrorResponse>()
                } catch (e: Exception) {
                    return ResetPasswordResult.Error.Unknown
                }
                // A 403 yields NoPermission only for HAS_NO_PERMISSION; the same code under a 401
                // maps to PermissionDenied instead.
                if (error.hasError(ErrorCode.HAS_NO_PERMISSION)) {
                    ResetPasswordResult.Error.NoPermission
                } else {
                    ResetPasswordResult.Error.Unknown
                }
            }
            HttpStatusCode.Gone -> ResetPasswordResult.Error.Unavailable
            HttpStatusCode.Unauthorized -> {
                val error = try {
                    response.body<ErrorResponse>()
                } catch (e: Exception) {
                    return ResetPasswordResult.Error.Unknown
                }
                when {
                    error.hasError(ErrorCode.HAS_NO_PERMISSION) ->
                        ResetPasswordResult.Error.PermissionDenied
                    error.hasError(ErrorCode.IP_ADDRESS_REJECTED) -> {
                        val ipAddress =
                            error.errors?.firstOrNull()?.params?.get("ipAddress")
                        if (ipAddress != null) {
                            ResetPasswordResult.Error.IpAddressRejected(ipAddress)
                        } else {
                            ResetPasswordResult.Error.Unknown
                        }
                    }
                    else -> ResetPasswordResult.Error.Unknown
                }
            }
            else -> ResetPasswordResult.Error.Unknown
        }
    }
}
