// Stand-in for kotlinx.serialization's descriptor hash (hashCodeImpl in kotlinx.serialization.internal, which
// the library keeps internal), under the obfuscated name the shrinker-merged lazy initialiser calls: the
// hash of a plugin-generated descriptor from its serial name, its type parameters and its elements'
// serial names and kinds.
package ah

import kotlinx.serialization.descriptors.SerialDescriptor
import zg0.m1_2

object a_2 {
    @JvmStatic
    fun g(descriptor: m1_2, typeParams: Array<SerialDescriptor>): Int {
        val elements = descriptor.e.indices.map { descriptor.i(it) }
        var result = descriptor.a.hashCode()
        result = 31 * result + typeParams.contentHashCode()
        result = 31 * result + elements.fold(1) { hash, element -> 31 * hash + element.serialName.hashCode() }
        result = 31 * result + elements.fold(1) { hash, element -> 31 * hash + element.kind.hashCode() }
        return result
    }
}
