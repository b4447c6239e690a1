/*
 * Eight singleton result cases with no payload; Failure carries no cause, so no error detail can
 * be read from it.
 */
package app.signin

sealed class SignInResult {
    object SignInResultSuccess : SignInResult()
    object SignInResultFailure : SignInResult()
    object SignInResultPending : SignInResult()
    object SignInResultCancelled : SignInResult()
    object SignInResultTimeout : SignInResult()
    object SignInResultOffline : SignInResult()
    object SignInResultLocked : SignInResult()
    object SignInResultUnknown : SignInResult()
}
