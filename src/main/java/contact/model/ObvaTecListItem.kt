/*
 * Encodes and decodes a contact list item with a nullable company name, last name and first name,
 * using the custom serializer attached through the Serializable annotation. The descriptor fixes
 * the element order as 0 companyName, 1 lastName and 2 firstName. serialize writes the elements in
 * that order. deserialize accepts the indices in any order, stores each in a local and sets one
 * bit per index seen. Once the structure is closed, all three bits must be set, so an absent field
 * fails decoding while an explicit null is accepted.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package contact.model

import contact.contract.AttendeeListContract.ContactListItemObvaTec
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

/**
 * The data class satisfies ContactListItemObvaTec by overriding its three name properties, and the
 * with argument sends all encoding and decoding through the nested serializer.
 */
@kotlinx.serialization.Serializable(with = ObvaTecListItem.ObvaTecListItemSerializer::class)
public data class ObvaTecListItem(
    override val companyName: String?,
    override val lastName: String?,
    override val firstName: String?
): ContactListItemObvaTec {

    public companion object {

    }

    @OptIn(kotlinx.serialization.InternalSerializationApi::class)
    public object ObvaTecListItemSerializer :
            kotlinx.serialization.internal.GeneratedSerializer<ObvaTecListItem> {
        public override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = run {
                // The element count 3 must match the three addElement calls and the three child
                // serializers. The false flag marks each element as not optional.
                val result = kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.welrerio.shared.core.model.clientapi.model.contact.ObvaTecListItem", this, 3)
                result.addElement("companyName", false)
                result.addElement("lastName", false)
                result.addElement("firstName", false)
                result
            }

        /**
         * Returned in descriptor index order, with each String serializer made nullable so that
         * null values round-trip.
         */
        public override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> {
            val tmp0 = String.serializer()
            return arrayOf(tmp0.nullable, tmp0.nullable, tmp0.nullable)
        }

        public override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): ObvaTecListItem {
            val thisDesc = this.descriptor
            @Suppress("NAME_SHADOWING")
            val decoder = decoder.beginStructure(thisDesc)
            // flag stops the loop on DECODE_DONE. bitMask0 gets bit n once element n has been
            // read, so reading only lastName and firstName leaves 0b110.
            var flag = true
            var bitMask0 = 0
            var local0: String? = null
            var local1: String? = null
            var local2: String? = null
            loop@ while (flag) {
                when (val index = decoder.decodeElementIndex(thisDesc)) {
                    kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE -> flag = false
                    0 -> {
                        // The current local is passed in as the previous value, so if a key
                        // repeats, the value read last is the one kept.
                        local0 = decoder.decodeNullableSerializableElement(thisDesc, 0,
                                String.serializer(),
                                local0)
                        bitMask0 = bitMask0 or 0b1
                    }
                    1 -> {
                        local1 = decoder.decodeNullableSerializableElement(thisDesc, 1,
                                String.serializer(),
                                local1)
                        bitMask0 = bitMask0 or 0b10
                    }
                    2 -> {
                        local2 = decoder.decodeNullableSerializableElement(thisDesc, 2,
                                String.serializer(),
                                local2)
                        bitMask0 = bitMask0 or 0b100
                    }
                    else -> throw kotlinx.serialization.UnknownFieldException(index)
                }
            }
            // The structure is closed before the required-field check, so the input is fully
            // consumed even when decoding then fails.
            decoder.endStructure(thisDesc)
            // All three fields are required, even when their value is null
            if (0b111 != (bitMask0 and 0b111)) {
                // With a mask of 0b110, the check reports companyName at index 0 as the missing
                // field.
                kotlinx.serialization.internal.throwMissingFieldException(bitMask0, 0b111, thisDesc)
            }
            return ObvaTecListItem(local0, local1, local2)
        }

        public override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: ObvaTecListItem) {
            val thisDesc = this.descriptor
            @Suppress("NAME_SHADOWING")
            val encoder = encoder.beginStructure(thisDesc)
            // All three elements are written even when null, which keeps the output compatible
            // with the reader's check that every field is present.
            encoder.encodeNullableSerializableElement(thisDesc, 0,
                    String.serializer(),
                    value.companyName)
            encoder.encodeNullableSerializableElement(thisDesc, 1,
                    String.serializer(),
                    value.lastName)
            encoder.encodeNullableSerializableElement(thisDesc, 2,
                    String.serializer(),
                    value.firstName)
            encoder.endStructure(thisDesc)
        }
    }
}
