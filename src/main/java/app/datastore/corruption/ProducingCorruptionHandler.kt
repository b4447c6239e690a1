package app.datastore.corruption

import androidx.datastore.core.CorruptionException

/**
 * Returns whatever produceNewData builds from the exception instead of rethrowing it.
 */
class ProducingCorruptionHandler<T>(private val produceNewData: (CorruptionException) -> T) : y5.a_2<T> {
    override fun a(ex: CorruptionException): T {
        return produceNewData(ex)
    }
}
