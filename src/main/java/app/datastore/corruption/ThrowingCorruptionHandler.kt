package app.datastore.corruption

import androidx.datastore.core.CorruptionException

/**
 * Rethrows the same exception, so corruption reaches the caller unchanged.
 */
class ThrowingCorruptionHandler<T> : y5.a_2<T> {
    override fun a(ex: CorruptionException): T {
        throw ex
    }
}
