/*
 * Fourteen singleton message cases that carry no text or data, so any wording or argument must
 * come from code that maps the case.
 */
package app.signin

sealed class SignInMessage {
    object SignInMessageWelcome : SignInMessage()
    object SignInMessageInvalidEmail : SignInMessage()
    object SignInMessageInvalidPassword : SignInMessage()
    object SignInMessageNetworkError : SignInMessage()
    object SignInMessageServerError : SignInMessage()
    object SignInMessageTimeout : SignInMessage()
    object SignInMessageRetry : SignInMessage()
    object SignInMessageLocked : SignInMessage()
    object SignInMessageSent : SignInMessage()
    object SignInMessageVerified : SignInMessage()
    object SignInMessageExpired : SignInMessage()
    object SignInMessageOffline : SignInMessage()
    object SignInMessageCancelled : SignInMessage()
    /**
     * Empty is an ordinary case like the rest; nothing in the class treats it as a default.
     */
    object SignInMessageEmpty : SignInMessage()
}
