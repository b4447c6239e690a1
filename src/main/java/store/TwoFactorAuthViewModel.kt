package store

import signin.flux.OneTimePasswordLoginActionCreator

/**
 * The two-factor screen's sign-in: the code the user typed, with the one-time password token the
 * password sign-in answered.
 */
class TwoFactorAuthViewModel(
    private val oneTimePasswordToken: String,
    private val oneTimePasswordLoginActionCreator: OneTimePasswordLoginActionCreator,
) {
    fun startSignIn(oneTimePassword: String) =
        oneTimePasswordLoginActionCreator.execute(oneTimePasswordToken, oneTimePassword)
}
