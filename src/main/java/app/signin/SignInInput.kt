/*
 * Five field-free singleton input cases; being sealed, no subclass can be added outside this
 * package and module.
 */
package app.signin

sealed class SignInInput {
    object SignInInputEmail : SignInInput()
    object SignInInputPassword : SignInInput()
    object SignInInputToggle : SignInInput()
    object SignInInputFocus : SignInInput()
    object SignInInputClear : SignInInput()
}
