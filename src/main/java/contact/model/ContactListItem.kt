/*
 * Converts list entries between the data class and a serialized form through an explicit
 * kotlinx.serialization GeneratedSerializer object. The descriptor fixes eleven element names and
 * their indices, and childSerializers lists one serializer per index in the same order. Both
 * deserialize and serialize address elements by those indices. Decoding accepts the elements in
 * any order the decoder yields them, records each one in a bit mask, and refuses to build the
 * object until all eleven have arrived. Owner, attendee and reaction values are handled by the
 * serializers of ContactListItemOwner, ObvaTecListItem and LorbeRa.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package contact.model

import app.serializer.DateTimeWithTimeZoneSerializer
import kotlinx.serialization.internal.createSimpleEnumSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import contact.contract.AttendeeListContract
import kotlinx.datetime.Instant
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import shared.core.model.clientapi.enum.ContactType2

/**
 * 個別リストのデータオブジェクト
 */
@Serializable(with = ContactListItem.ContactListItemSerializer::class)
data class ContactListItem(
    override val id: String,
    override val type: ContactType2,
    override val owner: ContactListItemOwner,
    override val startDate: String,
    override val startTime: String?,
    override val externalAttendees: List<ObvaTecListItem>,
    override val caption: String?,
    override val reaction: LorbeRa,
    override val hasAttachment: Boolean,
    val registeredDateTime: Instant?,
    override val messageThreadCount: Int
) : AttendeeListContract {
    @OptIn(InternalSerializationApi::class)
    internal object ContactListItemSerializer : GeneratedSerializer<ContactListItem> {
        /**
         * Encodes ContactType2 constants by their declared names, in values() order. It is built
         * once and shared by childSerializers, deserialize and serialize.
         */
        private val typeSerializer: KSerializer<ContactType2> =
            createSimpleEnumSerializer("com.welrerio.shared.core.model.clientapi.enum.Contact.Type", ContactType2.values())

        /**
         * The count 11 and the order of the addElement calls define indices 0 to 10. The when
         * branches in deserialize, the encode calls in serialize, the childSerializers array and
         * the mask 0x7ff (eleven set bits) all rely on this numbering, so adding or moving a
         * property means changing all of them together.
         */
        override val descriptor = PluginGeneratedSerialDescriptor("com.welrerio.shared.core.model.clientapi.model.contact.ContactListItem", this, 11).apply {
            addElement("id", isOptional = false)
            addElement("type", isOptional = false)
            addElement("owner", isOptional = false)
            addElement("startDate", isOptional = false)
            // startTime, caption and registeredDateTime are nullable but not optional: the input
            // must carry each key, even if its value is null.
            addElement("startTime", isOptional = false)
            addElement("externalAttendees", isOptional = false)
            addElement("caption", isOptional = false)
            addElement("reaction", isOptional = false)
            addElement("hasAttachment", isOptional = false)
            addElement("registeredDateTime", isOptional = false)
            addElement("messageThreadCount", isOptional = false)
        }
        /**
         * The descriptor created with this object takes its element descriptors from this array,
         * so the array order must match the addElement order.
         */
        override fun childSerializers(): Array<KSerializer<*>> {
            return arrayOf(
                String.serializer(),
                typeSerializer,
                ContactListItemOwner.ContactListItemOwnerSerializer,
                String.serializer(),
                String.serializer().nullable,
                ListSerializer(ObvaTecListItem.ObvaTecListItemSerializer),
                String.serializer().nullable,
                LorbeRa.LorbeRaSerializer,
                Boolean.serializer(),
                DateTimeWithTimeZoneSerializer,
                Int.serializer()
            )
        }

        /**
         * Reads elements until the decoder returns DECODE_DONE, and any index outside 0 to 10
         * raises UnknownFieldException. If a key repeats, primitive elements keep the last value
         * read, while serializable elements receive the earlier value as previousValue.
         */
        override fun deserialize(decoder: Decoder): ContactListItem {
            val dec = decoder.beginStructure(descriptor)
            // bit mask of the elements read so far
            var seen = 0
            var id: String? = null
            var type: ContactType2? = null
            var owner: ContactListItemOwner? = null
            var startDate: String? = null
            var startTime: String? = null
            var externalAttendees: List<ObvaTecListItem>? = null
            var caption: String? = null
            var reaction: LorbeRa? = null
            // false and 0 are only placeholders: the mask check below throws before a missing
            // value could reach the constructor.
            var hasAttachment = false
            var registeredDateTime: Instant? = null
            var messageThreadCount = 0

            loop@ while (true) {
                // Element i sets bit 1 shl i. For example, index 9 sets 0x200 and index 10 sets
                // 0x400.
                when (val i = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        id = dec.decodeStringElement(descriptor, i)
                        seen = seen or 0x1
                    }
                    1 -> {
                        type = dec.decodeSerializableElement(descriptor, i, typeSerializer, type)
                        seen = seen or 0x2
                    }
                    2 -> {
                        owner = dec.decodeSerializableElement(descriptor, i, ContactListItemOwner.ContactListItemOwnerSerializer, owner)
                        seen = seen or 0x4
                    }
                    3 -> {
                        startDate = dec.decodeStringElement(descriptor, i)
                        seen = seen or 0x8
                    }
                    4 -> {
                        // An explicit null is accepted here and still sets bit 0x10, so null
                        // counts as present. Only an absent key leaves the bit clear.
                        startTime = dec.decodeNullableSerializableElement(descriptor, i, String.serializer(), startTime)
                        seen = seen or 0x10
                    }
                    5 -> {
                        externalAttendees = dec.decodeSerializableElement(descriptor, i, ListSerializer(ObvaTecListItem.ObvaTecListItemSerializer), externalAttendees)
                        seen = seen or 0x20
                    }
                    6 -> {
                        caption = dec.decodeNullableSerializableElement(descriptor, i, String.serializer(), caption)
                        seen = seen or 0x40
                    }
                    7 -> {
                        reaction = dec.decodeSerializableElement(descriptor, i, LorbeRa.LorbeRaSerializer, reaction)
                        seen = seen or 0x80
                    }
                    8 -> {
                        hasAttachment = dec.decodeBooleanElement(descriptor, i)
                        seen = seen or 0x100
                    }
                    9 -> {
                        registeredDateTime = dec.decodeNullableSerializableElement(descriptor, i, DateTimeWithTimeZoneSerializer, registeredDateTime)
                        seen = seen or 0x200
                    }
                    10 -> {
                        messageThreadCount = dec.decodeIntElement(descriptor, i)
                        seen = seen or 0x400
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
            dec.endStructure(descriptor)

            // every element is required; reports the missing ones
            if ((seen and 0x7ff) != 0x7ff) {
                // Example: if only caption is absent, seen is 0x7bf (0x7ff without 0x40), and
                // caption is reported as the missing field.
                throwMissingFieldException(seen, 0x7ff, descriptor)
            }

            // Each !! follows a completed mask check, and each of those values came from a decode
            // with a non-null serializer. The three nullable values are passed through unchanged.
            return ContactListItem(
                id = id!!,
                type = type!!,
                owner = owner!!,
                startDate = startDate!!,
                startTime = startTime,
                externalAttendees = externalAttendees!!,
                caption = caption,
                reaction = reaction!!,
                hasAttachment = hasAttachment,
                registeredDateTime = registeredDateTime,
                messageThreadCount = messageThreadCount
            )
        }

        /**
         * Writes all eleven elements in index order on every call. Null values are handed to the
         * encoder, which decides how to represent them.
         */
        override fun serialize(encoder: Encoder, value: ContactListItem) {
            val enc = encoder.beginStructure(descriptor)
            enc.encodeStringElement(descriptor, 0, value.id)
            enc.encodeSerializableElement(descriptor, 1, typeSerializer, value.type)
            enc.encodeSerializableElement(descriptor, 2, ContactListItemOwner.ContactListItemOwnerSerializer, value.owner)
            enc.encodeStringElement(descriptor, 3, value.startDate)
            enc.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.startTime)
            enc.encodeSerializableElement(descriptor, 5, ListSerializer(ObvaTecListItem.ObvaTecListItemSerializer), value.externalAttendees)
            enc.encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.caption)
            enc.encodeSerializableElement(descriptor, 7, LorbeRa.LorbeRaSerializer, value.reaction)
            enc.encodeBooleanElement(descriptor, 8, value.hasAttachment)
            enc.encodeNullableSerializableElement(descriptor, 9, DateTimeWithTimeZoneSerializer, value.registeredDateTime)
            enc.encodeIntElement(descriptor, 10, value.messageThreadCount)
            enc.endStructure(descriptor)
        }
    }

    companion object
}
