// Stand-in for kotlinx.serialization's TripleSerializer (kotlinx.serialization.internal; the library keeps
// its element serializers private), under the obfuscated name the shrinker-merged descriptor lambda casts
// to: the serializers of a Triple's first, second and third value.
package zg0

import kotlinx.serialization.KSerializer

class a2_2(
    @JvmField val a: KSerializer<*>,
    @JvmField val b: KSerializer<*>,
    @JvmField val c: KSerializer<*>,
)
