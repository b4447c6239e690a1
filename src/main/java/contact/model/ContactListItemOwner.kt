/*
 * Maps an owner record to and from a four-element structure for kotlinx.serialization. The
 * descriptor assigns indices 0 to 3 to id, name, departmentName and lastImageUpdateTime.
 * deserialize collects these in any order into a bit mask and builds the object only when all four
 * are present, while serialize writes them back in index order. Only lastImageUpdateTime may be
 * null, and it is converted through DateTimeWithTimeZoneSerializer.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package contact.model

import app.serializer.DateTimeWithTimeZoneSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import contact.contract.AttendeeListContract
import kotlinx.datetime.Instant
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@Serializable(with = ContactListItemOwner.ContactListItemOwnerSerializer::class)
data class ContactListItemOwner(
    override val id: String,
    override val name: String,
    override val departmentName: String,
    override val lastImageUpdateTime: Instant?
) : AttendeeListContract.ContactListItemOwner2 {
    @OptIn(InternalSerializationApi::class)
    internal object ContactListItemOwnerSerializer : GeneratedSerializer<ContactListItemOwner> {
        /**
         * Declares four non-optional elements. Their order must stay aligned with
         * childSerializers, the when branches and the encode indices, and the mask 0xf covers
         * exactly these four bits.
         */
        override val descriptor = PluginGeneratedSerialDescriptor("com.welrerio.shared.core.model.clientapi.model.contact.ContactListItemOwner", this, 4).apply {
            addElement("id", isOptional = false)
            addElement("name", isOptional = false)
            addElement("departmentName", isOptional = false)
            addElement("lastImageUpdateTime", isOptional = false)
        }
        /**
         * Index 3 is wrapped with nullable so that its element descriptor admits null, matching
         * the nullable property.
         */
        override fun childSerializers(): Array<KSerializer<*>> {
            return arrayOf(
                String.serializer(),
                String.serializer(),
                String.serializer(),
                (DateTimeWithTimeZoneSerializer as KSerializer<Instant>).nullable
            )
        }

        override fun deserialize(decoder: Decoder): ContactListItemOwner {
            val dec = decoder.beginStructure(descriptor)
            // bit mask of the elements read so far
            var seen = 0
            var id: String? = null
            var name: String? = null
            var departmentName: String? = null
            var lastImageUpdateTime: Instant? = null

            loop@ while (true) {
                // Index i sets bit 1 shl i. An index outside 0 to 3 raises UnknownFieldException.
                when (val i = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        id = dec.decodeStringElement(descriptor, i)
                        seen = seen or 0x1
                    }
                    1 -> {
                        name = dec.decodeStringElement(descriptor, i)
                        seen = seen or 0x2
                    }
                    2 -> {
                        departmentName = dec.decodeStringElement(descriptor, i)
                        seen = seen or 0x4
                    }
                    3 -> {
                        // An explicit null still sets bit 0x8, so a null timestamp satisfies the
                        // completeness check. An absent key does not.
                        lastImageUpdateTime = dec.decodeNullableSerializableElement(descriptor, i, DateTimeWithTimeZoneSerializer, lastImageUpdateTime)
                        seen = seen or 0x8
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
            dec.endStructure(descriptor)

            // every element is required; reports the missing ones
            if ((seen and 0xf) != 0xf) {
                // Example: input with id, name and lastImageUpdateTime but no departmentName
                // leaves seen at 0xb (0xf without 0x4), and departmentName is reported missing.
                throwMissingFieldException(seen, 0xf, descriptor)
            }

            // The three !! come after the mask check, and each of those strings was set by
            // decodeStringElement, which returns a non-null value.
            return ContactListItemOwner(
                id = id!!,
                name = name!!,
                departmentName = departmentName!!,
                lastImageUpdateTime = lastImageUpdateTime
            )
        }

        override fun serialize(encoder: Encoder, value: ContactListItemOwner) {
            val enc = encoder.beginStructure(descriptor)
            enc.encodeStringElement(descriptor, 0, value.id)
            enc.encodeStringElement(descriptor, 1, value.name)
            enc.encodeStringElement(descriptor, 2, value.departmentName)
            enc.encodeNullableSerializableElement(descriptor, 3, DateTimeWithTimeZoneSerializer, value.lastImageUpdateTime)
            enc.endStructure(descriptor)
        }
    }

    companion object
}
