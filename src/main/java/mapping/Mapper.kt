package mapping

import coil.request.Options as k_2

/**
 * context exposes the application Context as a, which some mappers use.
 */
interface Mapper<in T, out V> {

    fun map(value: T, context: k_2): V
}
