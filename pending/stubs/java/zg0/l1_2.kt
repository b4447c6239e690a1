// Stand-in for kotlinx.serialization's compactArray (kotlinx.serialization.internal, which the library
// keeps internal), under the obfuscated name the shrinker-merged lazy initialiser calls: a list of
// descriptors as an array, an empty array for none.
package zg0

import kotlinx.serialization.descriptors.SerialDescriptor

object l1_2 {
    @JvmStatic
    fun b(list: List<*>?): Array<SerialDescriptor> =
        if (list.isNullOrEmpty()) arrayOf() else Array(list.size) { list[it] as SerialDescriptor }
}
