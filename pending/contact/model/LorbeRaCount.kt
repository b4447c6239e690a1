package contact.model

import app.util2.k_2
import com.google.android.gms.internal.measurement.h1_2
import contact.contract.AttendeeListContract
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import shared.core.model.clientapi.enum.ContactReactionType

@Serializable(with = LorbeRaCount.LorbeRaCountSerializer::class)
data class LorbeRaCount(
    override val reactionType: ContactReactionType,
    override val count: Int
) : AttendeeListContract.ContactListItemReactionCount {
    /**
     * Index 0 is reactionType and index 1 is count in the descriptor, childSerializers, decoding
     * and encoding. Bit 1 shl i marks each one as read.
     */
    @OptIn(InternalSerializationApi::class)
    internal object LorbeRaCountSerializer : GeneratedSerializer<LorbeRaCount> {
        private val reactionTypeSerializer: KSerializer<ContactReactionType> =
            k_2.j("com.welrerio.shared.core.model.clientapi.enum.ContactReactionType", ContactReactionType.values())

        override val descriptor = PluginGeneratedSerialDescriptor("com.welrerio.shared.core.model.clientapi.model.contact.LorbeRaCount", this, 2).apply {
            addElement("reactionType", isOptional = false)
            addElement("count", isOptional = false)
        }
        override fun childSerializers(): Array<KSerializer<*>> {
            return arrayOf(reactionTypeSerializer, Int.serializer())
        }

        override fun deserialize(decoder: Decoder): LorbeRaCount {
            val dec = decoder.beginStructure(descriptor)
            // bit mask of the elements read so far
            var seen = 0
            var reactionType: ContactReactionType? = null
            // count starts at 0, which is also a valid input, so only bit 0x2 shows whether it was
            // read. Any Int is accepted, and no range is checked here.
            var count = 0

            loop@ while (true) {
                when (val i = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        reactionType = dec.decodeSerializableElement(descriptor, i, reactionTypeSerializer, reactionType)
                        seen = seen or 0x1
                    }
                    1 -> {
                        count = dec.decodeIntElement(descriptor, i)
                        seen = seen or 0x2
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
            dec.endStructure(descriptor)

            // every element is required; reports the missing ones
            if ((seen and 0x3) != 0x3) {
                // Example: input with only count gives seen 0x2, and 0x2 and 0x3 is 0x2, so this
                // branch runs.
                h1_2.h(seen, 0x3, descriptor)
            }

            // reactionType!! throws NullPointerException if index 0 was never read.
            return LorbeRaCount(
                reactionType = reactionType!!,
                count = count
            )
        }

        /**
         * Writes both elements every time, so the output always passes the check in deserialize.
         */
        override fun serialize(encoder: Encoder, value: LorbeRaCount) {
            val enc = encoder.beginStructure(descriptor)
            enc.encodeSerializableElement(descriptor, 0, reactionTypeSerializer, value.reactionType)
            enc.encodeIntElement(descriptor, 1, value.count)
            enc.endStructure(descriptor)
        }
    }

    companion object
}
