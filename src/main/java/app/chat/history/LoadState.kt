/*
 * A list load is in progress, shown with its items, hidden, or failed with one of five error
 * kinds.
 */
package app.chat.history

sealed class LoadState {
    object Loading : LoadState()
    /**
     * Items are untyped, so readers must cast each element, and the hashed value may be null.
     */
    data class Shown(
        val items: ArrayList<*>,
        val itemsHashedValue: Int?
    ) : LoadState()
    object Hidden : LoadState()
    /**
     * Grouping the failures here lets a when-branch match all of them at once.
     */
    sealed class ErrorState : LoadState() {
        object NetworkError : ErrorState()
        object NotFoundError : ErrorState()
        object LicenseError : ErrorState()
        object UnknownError : ErrorState()
        object ApiError : ErrorState()
    }
}
