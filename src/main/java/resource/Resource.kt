package resource

/**
 * The outcome of a load as the screens' load-status mappers read it: still loading, succeeded, or
 * failed. [isChanged] tells whether the outcome differs from the one before it, so a repeated
 * outcome is not pushed again.
 */
sealed class Resource(private val changed: Boolean) {

    fun isChanged(): Boolean = changed

    class Loading(changed: Boolean = true) : Resource(changed)

    class Success(changed: Boolean = true) : Resource(changed)

    class Error(changed: Boolean = true) : Resource(changed)
}
