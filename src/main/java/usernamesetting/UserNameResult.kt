package usernamesetting

/** How saving the user's name went, as the name setting screen shows it. */
sealed class UserNameResult {
    object Loading : UserNameResult()
    data class Success(val newUserName: String) : UserNameResult()
    object NetworkError : UserNameResult()
    object InternalServerError : UserNameResult()
    object ServiceUnavailable : UserNameResult()
    object UnknownError : UserNameResult()
}
