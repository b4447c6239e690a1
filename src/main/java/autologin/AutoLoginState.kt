package autologin

/**
 * The steps of a sign-in with the credentials handed to the sign-in screen (auto login): each is
 * both the state of AutoLoginStore and the event it emits.
 */
sealed class AutoLoginState {
    data object Idle : AutoLoginState()
    data object Loading : AutoLoginState()
    data object BlockingLoading : AutoLoginState()
    data object Success : AutoLoginState()
    data object Finished : AutoLoginState()
    data object Maintenance : AutoLoginState()
    data object NetworkError : AutoLoginState()
    data object UnknownError : AutoLoginState()
}
