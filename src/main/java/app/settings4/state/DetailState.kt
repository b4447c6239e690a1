package app.settings4.state

/**
 * Where an update of the signed-in user's name stands: loading, saved with the new name, or
 * failed with the kind of error the store tells apart.
 */
sealed class DetailState {
    object Loading : DetailState()
    data class Success(val name: String) : DetailState()
    object ClientError : DetailState()
    object ServerError : DetailState()
    object ServiceUnavailable : DetailState()
    object NetworkFailure : DetailState()
}
