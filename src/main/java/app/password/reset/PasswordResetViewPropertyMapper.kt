/*
 * Converts a PasswordResetState into the PasswordResetViewProperty the screen draws. The text
 * fields and the loading flag are copied unchanged, and only the error part is translated. A
 * hidden error stays hidden. For a shown error, each cause becomes a PasswordError, related causes
 * merge into one kind, and duplicates are removed in order. The object keeps no state, so map can
 * run for every new state.
 */
package app.password.reset

import password.reset.PasswordResetState

object PasswordResetViewPropertyMapper {
    fun map(state: PasswordResetState): PasswordResetViewProperty {
        // Neither when has an else branch, so both must cover every PasswordResetError and
        // ErrorCause variant. A new variant stops compilation until it is mapped here.
        val errorSection =
            when (val error = state.error) {
                PasswordResetState.PasswordResetError.Hidden -> {
                    PasswordResetViewProperty.ErrorSection.Hidden
                }

                is PasswordResetState.PasswordResetError.Shown -> {
                    // distinct() keeps the first occurrence of each kind, in cause order. For
                    // example, causes [NotMatch, InvalidPasswordInsufficientLength,
                    // InvalidPasswordLengthOverLimit] give [NotMatch, InvalidPasswordLength]. An
                    // empty cause list still gives Shown with no messages.
                    PasswordResetViewProperty.ErrorSection.Shown(
                        error.causes.map { cause ->
                            when (cause) {
                                PasswordResetState.ErrorCause.ConfirmPasswordEmpty -> {
                                    PasswordResetViewProperty.PasswordError.ConfirmPasswordEmpty
                                }

                                PasswordResetState.ErrorCause.HasNoPermission -> {
                                    PasswordResetViewProperty.PasswordError.HasNoPermission
                                }

                                // Too short and too long both become InvalidPasswordLength, so the
                                // screen cannot tell which limit was crossed.
                                PasswordResetState.ErrorCause.InvalidPasswordInsufficientLength,
                                PasswordResetState.ErrorCause.InvalidPasswordLengthOverLimit,
                                -> {
                                    PasswordResetViewProperty.PasswordError.InvalidPasswordLength
                                }

                                // The four missing character class rules collapse into one kind.
                                // For example, causes [InvalidPasswordRequiresLowercase,
                                // InvalidPasswordRequiresNumbers] leave a single
                                // InvalidPasswordCharacter after distinct().
                                PasswordResetState.ErrorCause.InvalidPasswordRequiresLowercase,
                                PasswordResetState.ErrorCause.InvalidPasswordRequiresNumbers,
                                PasswordResetState.ErrorCause.InvalidPasswordRequiresSymbols,
                                PasswordResetState.ErrorCause.InvalidPasswordRequiresUppercase,
                                -> {
                                    PasswordResetViewProperty.PasswordError.InvalidPasswordCharacter
                                }

                                PasswordResetState.ErrorCause.InvalidPasswordResetToken -> {
                                    PasswordResetViewProperty.PasswordError.InvalidPasswordResetToken
                                }

                                is PasswordResetState.ErrorCause.IpAddressRejected -> {
                                    // This is the only cause that carries data, and the rejected
                                    // address is passed through unchanged so the message can show
                                    // it.
                                    PasswordResetViewProperty.PasswordError.IpAddressRejected(
                                        cause.ipAddress,
                                    )
                                }

                                PasswordResetState.ErrorCause.NetworkError -> {
                                    PasswordResetViewProperty.PasswordError.NetworkError
                                }

                                PasswordResetState.ErrorCause.NotMatch -> {
                                    PasswordResetViewProperty.PasswordError.NotMatch
                                }

                                PasswordResetState.ErrorCause.PasswordEmpty -> {
                                    PasswordResetViewProperty.PasswordError.PasswordEmpty
                                }

                                PasswordResetState.ErrorCause.SamlAuthenticationEnabled -> {
                                    PasswordResetViewProperty.PasswordError.SamlAuthenticationEnabled
                                }

                                PasswordResetState.ErrorCause.UnknownError -> {
                                    PasswordResetViewProperty.PasswordError.UnknownError
                                }

                                // Invalid characters map to ForbiddenCharacterPassword, not
                                // UnsafetyPassword, even though both causes start with Unsafety.
                                PasswordResetState.ErrorCause.UnsafetyPasswordContainsInvalidCharacters -> {
                                    PasswordResetViewProperty.PasswordError.ForbiddenCharacterPassword
                                }

                                PasswordResetState.ErrorCause.UnsafetyPasswordCompanyIdOrUserIdUsed -> {
                                    PasswordResetViewProperty.PasswordError.UnsafetyPassword
                                }

                                // Reusing an older password and repeating the current one both
                                // show as UsedPassword.
                                PasswordResetState.ErrorCause.UsedPasswordAlreadyUsed,
                                PasswordResetState.ErrorCause.UsedPasswordSameCurrent,
                                -> {
                                    PasswordResetViewProperty.PasswordError.UsedPassword
                                }
                            }
                        }.distinct(),
                    )
                }
            }

        // The passwords are copied exactly as entered, with no trimming.
        return PasswordResetViewProperty(
            password = state.password,
            confirmPassword = state.confirmPassword,
            isLoading = state.isLoading,
            errorSection = errorSection,
        )
    }
}
