package common

/**
 * A value being loaded: still loading, loaded, or failed with the error.
 */
sealed class Resource<out T> {
    object Loading : Resource<Nothing>()

    data class Success<out T>(val data: T) : Resource<T>()

    data class Error(val error: Throwable) : Resource<Nothing>()
}
