package loginflux

import app.auth2.AuthRepository
import screeninstance.Dispatcher

/**
 * What the sign-in screen needs to read the remembered email address and dispatch it.
 */
class GetRememberedEmailAddressActionCreator(
    val dispatcher: Dispatcher,
    val accountUseCase: AuthRepository,
)
