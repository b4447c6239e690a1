package service

import app.contacts.AccountsRemoteDataSource
import app.contacts.ResetPasswordResult
import app.passwordreset.api.Causes
import app.passwordreset.api.ResetPasswordResponse
import app.passwordreset.model.PasswordResetRepository

/**
 * The new-password screen's server side: sends the reset token and the new password through the
 * app's Ktor call and hands the answer to the store as a [ResetPasswordResponse].
 */
class PasswordResetService(
    private val remoteDataSource: AccountsRemoteDataSource,
) : PasswordResetRepository.Source {

    override suspend fun resetPassword(token: String, password: String): ResetPasswordResponse =
        when (val result = remoteDataSource.resetPassword(token, password)) {
            ResetPasswordResult.Success -> ResetPasswordResponse.Success
            is ResetPasswordResult.Error.InvalidPassword ->
                ResetPasswordResponse.Failure.Causes(result.causes.map { Causes.valueOf(it.name) })
            // A missing field or an unknown or used token: the link can't reset the password.
            ResetPasswordResult.Error.RequiredError,
            ResetPasswordResult.Error.InvalidToken,
            ResetPasswordResult.Error.NotFound -> ResetPasswordResponse.Failure.InvalidToken
            ResetPasswordResult.Error.NoPermission -> ResetPasswordResponse.Failure.NoPermission
            ResetPasswordResult.Error.PermissionDenied -> ResetPasswordResponse.Failure.Unauthorized
            is ResetPasswordResult.Error.IpAddressRejected -> ResetPasswordResponse.Failure.IpRejected(result.ipAddress)
            // Reset by mail is closed to the company (it signs in through SAML).
            ResetPasswordResult.Error.Unavailable -> ResetPasswordResponse.Failure.SamlEnabled
            ResetPasswordResult.Error.NetworkError -> ResetPasswordResponse.Failure.NetworkFailure
            ResetPasswordResult.Error.Unknown -> ResetPasswordResponse.Failure.ServerError
        }
}
