package loginflux

import screeninstance.Dispatcher

/**
 * The dispatcher through which the sign-in screen reports the email address being signed in with.
 */
class OnEmailEditedActionCreator(
    val dispatcher: Dispatcher,
)
