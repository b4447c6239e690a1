package contact.model

import app.util2.k_2
import com.google.android.gms.internal.measurement.h1_2
import contact.contract.AttendeeListContract
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import shared.core.model.clientapi.enum.ContactReactionType

@Serializable(with = LorbeRa.LorbeRaSerializer::class)
data class LorbeRa(
    override val ownReactionType: ContactReactionType,
    override val reactionCounts: List<LorbeRaCount>
) : AttendeeListContract.ContactListItemReaction {
    /**
     * Index 0 is ownReactionType and index 1 is reactionCounts in the descriptor,
     * childSerializers, decoding and encoding. Bit 1 shl i marks each one as read.
     */
    @OptIn(InternalSerializationApi::class)
    internal object LorbeRaSerializer : GeneratedSerializer<LorbeRa> {
        /**
         * Built from the same arguments as reactionTypeSerializer in LorbeRaCount.
         */
        private val reactionTypeSerializer: KSerializer<ContactReactionType> =
            k_2.j("com.welrerio.shared.core.model.clientapi.enum.ContactReactionType", ContactReactionType.values())

        override val descriptor = PluginGeneratedSerialDescriptor("com.welrerio.shared.core.model.clientapi.model.contact.LorbeRa", this, 2).apply {
            addElement("ownReactionType", isOptional = false)
            addElement("reactionCounts", isOptional = false)
        }
        override fun childSerializers(): Array<KSerializer<*>> {
            return arrayOf(reactionTypeSerializer, ListSerializer(LorbeRaCount.LorbeRaCountSerializer))
        }

        override fun deserialize(decoder: Decoder): LorbeRa {
            val dec = decoder.beginStructure(descriptor)
            // bit mask of the elements read so far
            var seen = 0
            var ownReactionType: ContactReactionType? = null
            // An empty reactionCounts list is a valid value and still sets bit 0x2. Only a missing
            // key leaves that bit clear.
            var reactionCounts: List<LorbeRaCount>? = null

            loop@ while (true) {
                when (val i = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        ownReactionType = dec.decodeSerializableElement(descriptor, i, reactionTypeSerializer, ownReactionType)
                        seen = seen or 0x1
                    }
                    1 -> {
                        reactionCounts = dec.decodeSerializableElement(descriptor, i, ListSerializer(LorbeRaCount.LorbeRaCountSerializer), reactionCounts)
                        seen = seen or 0x2
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
            dec.endStructure(descriptor)

            // every element is required; reports the missing ones
            if ((seen and 0x3) != 0x3) {
                // Example: input with only ownReactionType gives seen 0x1, and 0x1 and 0x3 is 0x1,
                // so this branch runs.
                h1_2.h(seen, 0x3, descriptor)
            }

            return LorbeRa(
                ownReactionType = ownReactionType!!,
                reactionCounts = reactionCounts!!
            )
        }

        /**
         * Writes both elements every time, an empty list included, so the output passes the check
         * in deserialize.
         */
        override fun serialize(encoder: Encoder, value: LorbeRa) {
            val enc = encoder.beginStructure(descriptor)
            enc.encodeSerializableElement(descriptor, 0, reactionTypeSerializer, value.ownReactionType)
            enc.encodeSerializableElement(descriptor, 1, ListSerializer(LorbeRaCount.LorbeRaCountSerializer), value.reactionCounts)
            enc.endStructure(descriptor)
        }
    }

    companion object
}
