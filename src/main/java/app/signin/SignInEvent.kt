package app.signin

/**
 * Events carry no fields, so no typed value travels with an event.
 */
sealed class SignInEvent {
    object SignInEventStart : SignInEvent()
    object SignInEventStop : SignInEvent()
    object SignInEventInput : SignInEvent()
    object SignInEventSubmit : SignInEvent()
    object SignInEventBack : SignInEvent()
}
