// Stand-in for kotlinx.serialization's PluginGeneratedSerialDescriptor (kotlinx.serialization.internal; the
// library keeps the fields these read private), under the obfuscated name the shrinker-merged lazy
// initialisers cast to: its serial name, the generated serializer it describes, its element names, its elements'
// descriptors and its type parameters' descriptors, all read from that serializer through its public
// interface.
package zg0

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
class m1_2(
    /** The described class's serial name. */
    @JvmField val a: String,
    private val generatedSerializer: GeneratedSerializer<*>?,
    @JvmField val e: Array<String>,
) {
    /** The generated serializer this descriptor describes, as the merged lambdas read it. */
    @JvmField
    val b: Serializer? = generatedSerializer?.let(::Serializer)

    private val childDescriptors: List<SerialDescriptor> by lazy {
        generatedSerializer?.childSerializers()?.map { it.descriptor } ?: emptyList()
    }

    /** The descriptor of element [index]. */
    fun i(index: Int): SerialDescriptor = childDescriptors[index]

    /** The type parameters' descriptors, worked out on first read; none without a serializer. */
    @JvmField
    val j: Lazy<Array<SerialDescriptor>> = lazy {
        generatedSerializer?.typeParametersSerializers()?.map { it.descriptor }?.toTypedArray() ?: emptyArray()
    }

    @OptIn(InternalSerializationApi::class)
    class Serializer(private val serializer: GeneratedSerializer<*>) {
        /** The serializers of the described class's elements. */
        fun c(): Array<KSerializer<*>> = serializer.childSerializers()
    }
}
