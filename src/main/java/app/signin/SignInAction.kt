/*
 * Closed set of five stateless sign-in action cases, each a singleton object compared by identity.
 */
package app.signin

sealed class SignInAction {
    object SignInActionDismiss : SignInAction()
    object SignInActionSubmit : SignInAction()
    object SignInActionRetry : SignInAction()
    object SignInActionClearError : SignInAction()
    object SignInActionReset : SignInAction()
}
