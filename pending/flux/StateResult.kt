package flux

import androidx.lifecycle.LiveData

/**
 * A store's current state as a [Result]: its value once one is set, a failure while the store
 * holds none yet.
 */
fun <T> LiveData<T>.toResult(): Result<T> {
    val current = value ?: return Result.failure(IllegalStateException("The store holds no state yet."))
    return Result.success(current)
}
