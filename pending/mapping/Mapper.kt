package mapping

import y8.k_2

/**
 * context exposes the application Context as a, which some mappers use.
 */
interface Mapper<in T, out V> {

    fun map(value: T, context: k_2): V
}
