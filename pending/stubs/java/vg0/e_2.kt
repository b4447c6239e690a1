// Stand-in for kotlinx.serialization's SealedClassSerializer (kotlinx.serialization), under the obfuscated name the
// shrinker-merged descriptor lambdas cast to: the library keeps its map of subclass serial names to subclass
// serializers private; this holds the same map, built from the subclass serializers the constructor is given, in
// their order.
package vg0

import kotlinx.serialization.KSerializer
import kotlin.reflect.KClass

class e_2<T : Any>(
    /** The sealed base class's serial name. */
    @JvmField val a: String,
    /** The sealed base class. */
    @JvmField val b: KClass<T>,
    subclasses: Array<KClass<out T>>,
    subclassSerializers: Array<KSerializer<out T>>,
) {
    init {
        require(subclasses.size == subclassSerializers.size) {
            "All subclasses of sealed class ${b.simpleName} should be marked @Serializable"
        }
    }

    /** Each subclass serializer under its descriptor's serial name. */
    @JvmField
    val e: Map<String, KSerializer<out T>> =
        subclassSerializers.associateByTo(LinkedHashMap()) { it.descriptor.serialName }
}
