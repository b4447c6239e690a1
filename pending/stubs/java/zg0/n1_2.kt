// Stand-in for kotlinx.serialization's empty serializer array (EMPTY_SERIALIZER_ARRAY in
// kotlinx.serialization.internal, which the library keeps internal), under the obfuscated name the
// shrinker-merged lazy initialiser reads.
package zg0

import kotlinx.serialization.KSerializer

object n1_2 {
    @JvmField
    val a: Array<KSerializer<*>> = arrayOf()
}
