/*
 * Converts a value of type T to V, given the request's Options.
 */
package mapping

import coil.request.Options

interface Mapper<in T, out V> {

    fun map(value: T, context: Options): V
}
