package login

import data.local.SessionState

/**
 * Gives the sign-in screen the session state that keeps the launch parameters while the user signs
 * in through an external browser.
 */
class SignInActivityUseCase(
    val sessionRepository: SessionState,
)
