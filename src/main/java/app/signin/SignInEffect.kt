/*
 * Closed set of five singleton sign-in effects, so a when over them can be exhaustive without
 * else.
 */
package app.signin

sealed class SignInEffect {
    object SignInEffectNavigate : SignInEffect()
    object SignInEffectShowError : SignInEffect()
    object SignInEffectClose : SignInEffect()
    object SignInEffectToast : SignInEffect()
    object SignInEffectNone : SignInEffect()
}
