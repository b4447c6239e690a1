// The serializers below call the serialization plugin's internal helpers directly.
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package contact.model

import app.serializer.DateTimeWithTimeZoneSerializer
import contact.contract.AttendeeListContract
import enums.ContactReactionType
import enums.ContactType2
import kotlinx.datetime.Instant
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.createSimpleEnumSerializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * A row of a contact list in serialized form. The override properties satisfy
 * AttendeeListContract, while companyId, companyName and registeredDateTime exist only on this
 * type. Serialization goes through the serializer object named in the annotation, so a new
 * property must be added to its descriptor, serialize, deserialize and childSerializers in
 * matching index order.
 */
@Serializable(with = MelviLixContactListItem.MelviLixContactListItemSerializer::class)
data class MelviLixContactListItem(
    override val id: String,
    val companyId: String,
    val companyName: String?,
    override val type: ContactType2,
    override val owner: Owner,
    override val startDate: String,
    override val startTime: String?,
    override val caption: String?,
    override val externalAttendees: List<ObvaTec>,
    override val reaction: Reaction,
    override val hasAttachment: Boolean,
    override val messageThreadCount: Int,
    val registeredDateTime: Instant?,
) : AttendeeListContract {

    @Suppress("DEPRECATION_ERROR")
    companion object {
        /**
         * Enum serializer for type, created with a fixed serial name rather than one taken from
         * the Kotlin package, and that name becomes part of the descriptor of element 3. It is
         * built from ContactType2.values(), so the enum's constants decide what can be encoded and
         * decoded.
         */
        private val typeSerializer = createSimpleEnumSerializer("com.welrerio.shared.core.model.clientapi.enum.Contact.Type", ContactType2.values())

        /**
         * Shared by Reaction and ReactionCount for every ContactReactionType value. Because it
         * lives in the outer companion, the nested serializers reach it without qualification.
         */
        private val lorbeRaTypeSerializer = createSimpleEnumSerializer("com.welrerio.shared.core.model.clientapi.enum.ContactReactionType", ContactReactionType.values())
    }

    /**
     * Writes and reads the 13 properties as one structure, addressing each by the index at which
     * the descriptor registers it. The descriptor, serialize, deserialize and childSerializers
     * must all agree on that index order.
     */
    object MelviLixContactListItemSerializer : GeneratedSerializer<MelviLixContactListItem> {

        /**
         * elementsCount must equal the number of addElement calls. The descriptor also takes its
         * element descriptors from childSerializers, so both lists line up index for index.
         */
        override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor(
                serialName = "com.welrerio.shared.core.model.clientapi.model.contact.MelviLixContactListItem",
                generatedSerializer = this,
                elementsCount = 13
            ).apply {
                // Index 0. Passing false marks the element as not optional, and every element here
                // is registered that way. Nullable properties such as companyName must therefore
                // still be present when decoding, though their value may be null.
                addElement("id", false)
                // 企業ID
                addElement("companyId", false)
                // 企業名
                addElement("companyName", false)
                // コンタクト種別
                addElement("type", false)
                // Index 4 is a nested structure handled by Owner.OwnerSerializer.
                addElement("owner", false)
                addElement("startDate", false)
                addElement("startTime", false)
                addElement("caption", false)
                addElement("externalAttendees", false)
                addElement("reaction", false)
                addElement("hasAttachment", false)
                addElement("messageThreadCount", false)
                // Index 12 is the last one, which is why elementsCount is 13 and the completion
                // mask in deserialize has 13 set bits.
                addElement("registeredDateTime", false)
            }

        /**
         * Emits every element in index order between beginStructure and endStructure. Nothing is
         * skipped, so null values are passed to the encoder through the nullable element calls
         * rather than left out.
         */
        override fun serialize(encoder: Encoder, value: MelviLixContactListItem) {
            val compositeEncoder = encoder.beginStructure(descriptor)
            compositeEncoder.encodeStringElement(descriptor, 0, value.id)
            compositeEncoder.encodeStringElement(descriptor, 1, value.companyId)
            // For this nullable element, the encoder receives either the string or null for index
            // 2.
            compositeEncoder.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.companyName)
            compositeEncoder.encodeSerializableElement(descriptor, 3, typeSerializer, value.type)
            compositeEncoder.encodeSerializableElement(descriptor, 4, Owner.OwnerSerializer, value.owner)
            compositeEncoder.encodeStringElement(descriptor, 5, value.startDate)
            compositeEncoder.encodeNullableSerializableElement(descriptor, 6, StringSerializer, value.startTime)
            compositeEncoder.encodeNullableSerializableElement(descriptor, 7, StringSerializer, value.caption)
            // The list is written through a list serializer whose element serializer is
            // ObvaTecSerializer, so each attendee becomes a nested structure. An empty list is
            // still written.
            compositeEncoder.encodeSerializableElement(descriptor, 8, ArrayListSerializer(ObvaTec.ObvaTecSerializer), value.externalAttendees)
            compositeEncoder.encodeSerializableElement(descriptor, 9, Reaction.ReactionSerializer, value.reaction)
            compositeEncoder.encodeBooleanElement(descriptor, 10, value.hasAttachment)
            compositeEncoder.encodeIntElement(descriptor, 11, value.messageThreadCount)
            // registeredDateTime goes through DateTimeWithTimeZoneSerializer, and the same
            // serializer decodes index 12 in deserialize, so both directions use one format.
            compositeEncoder.encodeNullableSerializableElement(descriptor, 12, DateTimeWithTimeZoneSerializer, value.registeredDateTime)
            compositeEncoder.endStructure(descriptor)
        }

        /**
         * Reads elements in whatever order the decoder reports them and records each seen index as
         * one bit in seenMask. It then rejects the structure unless all 13 were seen, and only
         * after that builds the item.
         */
        override fun deserialize(decoder: Decoder): MelviLixContactListItem {
            // Bit n is set when element index n has been decoded. For example, reading id sets bit
            // 0 (value 1), and reading caption sets bit 7 (value 128).
            var seenMask = 0
            val compositeDecoder = decoder.beginStructure(descriptor)
            var done: Boolean
            done = false
            var id: String? = null
            var companyId: String? = null
            var companyName: String? = null
            var type: ContactType2? = null
            var owner: Owner? = null
            var startDate: String? = null
            var startTime: String? = null
            var caption: String? = null
            var externalAttendees: List<ObvaTec>? = null
            var reaction: Reaction? = null
            // The false and 0 starting values never reach the constructor unread, because the mask
            // check after the loop throws first if index 10 or 11 was not decoded.
            var hasAttachment = false
            var messageThreadCount = 0
            var registeredDateTime: Instant? = null
            while (!done) {
                // The decoder returns the next element index, or -1 when the structure has ended.
                // Any other value, such as one it reports for an unrecognised name, falls into the
                // else branch and throws UnknownFieldException.
                val deserializerIndex = compositeDecoder.decodeElementIndex(descriptor)
                when (deserializerIndex) {
                    0 -> {
                        id = compositeDecoder.decodeStringElement(descriptor, 0)
                        seenMask = seenMask or 0b1
                    }
                    1 -> {
                        companyId = compositeDecoder.decodeStringElement(descriptor, 1)
                        seenMask = seenMask or 0b10
                    }
                    2 -> {
                        // The current value is passed as the previous value, so if index 2 appears
                        // again the decoder can take the earlier result into account. The last
                        // read still overwrites the variable.
                        companyName = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, StringSerializer, companyName)
                        seenMask = seenMask or 0b100
                    }
                    3 -> {
                        type = compositeDecoder.decodeSerializableElement(descriptor, 3, typeSerializer, type)
                        seenMask = seenMask or 0b1000
                    }
                    4 -> {
                        owner = compositeDecoder.decodeSerializableElement(descriptor, 4, Owner.OwnerSerializer, owner)
                        seenMask = seenMask or 0b10000
                    }
                    5 -> {
                        startDate = compositeDecoder.decodeStringElement(descriptor, 5)
                        seenMask = seenMask or 0b100000
                    }
                    6 -> {
                        startTime = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, StringSerializer, startTime)
                        seenMask = seenMask or 0b1000000
                    }
                    7 -> {
                        caption = compositeDecoder.decodeNullableSerializableElement(descriptor, 7, StringSerializer, caption)
                        seenMask = seenMask or 0b10000000
                    }
                    8 -> {
                        externalAttendees = compositeDecoder.decodeSerializableElement(descriptor, 8, ArrayListSerializer(ObvaTec.ObvaTecSerializer), externalAttendees)
                        seenMask = seenMask or 0b100000000
                    }
                    9 -> {
                        reaction = compositeDecoder.decodeSerializableElement(descriptor, 9, Reaction.ReactionSerializer, reaction)
                        seenMask = seenMask or 0b1000000000
                    }
                    10 -> {
                        hasAttachment = compositeDecoder.decodeBooleanElement(descriptor, 10)
                        seenMask = seenMask or 0b10000000000
                    }
                    11 -> {
                        messageThreadCount = compositeDecoder.decodeIntElement(descriptor, 11)
                        seenMask = seenMask or 0b100000000000
                    }
                    12 -> {
                        registeredDateTime = compositeDecoder.decodeNullableSerializableElement(descriptor, 12, DateTimeWithTimeZoneSerializer, registeredDateTime)
                        seenMask = seenMask or 0b1000000000000
                    }
                    -1 -> done = true
                    else -> throw UnknownFieldException(deserializerIndex)
                }
            }
            compositeDecoder.endStructure(descriptor)
            // 0b1111111111111 is 8191, one bit per element. If caption (bit 7, value 128) never
            // arrived, seenMask would be 8063, and throwMissingFieldException uses the clear bits
            // with the descriptor to name the missing field.
            if (seenMask != 0b1111111111111) {
                throwMissingFieldException(seenMask, 0b1111111111111, descriptor)
            }

            // The !! assertions are reached only after the mask check has confirmed that each of
            // those elements was decoded through a non-nullable serializer.
            @Suppress("UNCHECKED_CAST")
            return MelviLixContactListItem(
                id = id!!,
                companyId = companyId!!,
                companyName = companyName,
                type = type!!,
                owner = owner!!,
                startDate = startDate!!,
                startTime = startTime,
                caption = caption,
                externalAttendees = externalAttendees!!,
                reaction = reaction!!,
                hasAttachment = hasAttachment,
                messageThreadCount = messageThreadCount,
                registeredDateTime = registeredDateTime
            )
        }

        /**
         * Returns the serializers per index in descriptor order. Nullable elements use the
         * nullable wrapper so that their element descriptors report nullability. Keep this array
         * in step with serialize and deserialize when adding or moving a property.
         */
        override fun childSerializers(): Array<KSerializer<*>> {
            return arrayOf(StringSerializer, StringSerializer, StringSerializer.nullable, typeSerializer, Owner.OwnerSerializer, StringSerializer, StringSerializer.nullable, StringSerializer.nullable, ArrayListSerializer(ObvaTec.ObvaTecSerializer), Reaction.ReactionSerializer, BooleanSerializer, IntSerializer, (DateTimeWithTimeZoneSerializer as KSerializer<Instant>).nullable)
        }
    }

    /**
     * Owner of a contact list item. lastImageUpdateTime is its only nullable property and, like
     * the others, must still appear in the input.
     */
    @Serializable(with = Owner.OwnerSerializer::class)
    data class Owner(
        override val id: String,
        // 名前
        override val name: String,
        // 部署名
        override val departmentName: String,
        override val lastImageUpdateTime: Instant?,
    ) : AttendeeListContract.ContactListItemOwner2 {
        /**
         * Uses the same encode and decode scheme as the outer serializer, with four elements and a
         * completion mask of 0b1111 (15).
         */
        object OwnerSerializer : GeneratedSerializer<Owner> {

            override val descriptor: SerialDescriptor =
                PluginGeneratedSerialDescriptor(
                    serialName = "com.welrerio.shared.core.model.clientapi.model.contact.MelviLixContactListItem.Owner",
                    generatedSerializer = this,
                    elementsCount = 4
                ).apply {
                    addElement("id", false)
                    addElement("name", false)
                    addElement("departmentName", false)
                    addElement("lastImageUpdateTime", false)
                }

            /**
             * Writes id, name and departmentName as plain strings and the image time through the
             * nullable element call, in index order 0 to 3.
             */
            override fun serialize(encoder: Encoder, value: Owner) {
                val compositeEncoder = encoder.beginStructure(descriptor)
                compositeEncoder.encodeStringElement(descriptor, 0, value.id)
                compositeEncoder.encodeStringElement(descriptor, 1, value.name)
                compositeEncoder.encodeStringElement(descriptor, 2, value.departmentName)
                compositeEncoder.encodeNullableSerializableElement(descriptor, 3, DateTimeWithTimeZoneSerializer, value.lastImageUpdateTime)
                compositeEncoder.endStructure(descriptor)
            }

            /**
             * Collects up to four elements by index. Any index other than 0 to 3 or -1 throws, and
             * a missing element is reported by the mask check below.
             */
            override fun deserialize(decoder: Decoder): Owner {
                var seenMask = 0
                val compositeDecoder = decoder.beginStructure(descriptor)
                var done: Boolean
                done = false
                var id: String? = null
                var name: String? = null
                var departmentName: String? = null
                var lastImageUpdateTime: Instant? = null
                while (!done) {
                    val deserializerIndex = compositeDecoder.decodeElementIndex(descriptor)
                    when (deserializerIndex) {
                        0 -> {
                            id = compositeDecoder.decodeStringElement(descriptor, 0)
                            seenMask = seenMask or 0b1
                        }
                        1 -> {
                            name = compositeDecoder.decodeStringElement(descriptor, 1)
                            seenMask = seenMask or 0b10
                        }
                        2 -> {
                            departmentName = compositeDecoder.decodeStringElement(descriptor, 2)
                            seenMask = seenMask or 0b100
                        }
                        3 -> {
                            lastImageUpdateTime = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, DateTimeWithTimeZoneSerializer, lastImageUpdateTime)
                            seenMask = seenMask or 0b1000
                        }
                        -1 -> done = true
                        else -> throw UnknownFieldException(deserializerIndex)
                    }
                }
                compositeDecoder.endStructure(descriptor)
                // Example: input with id, name and lastImageUpdateTime but no departmentName
                // yields 0b1011 (11), not 15, so decoding fails and names departmentName.
                if (seenMask != 0b1111) {
                    throwMissingFieldException(seenMask, 0b1111, descriptor)
                }

                @Suppress("UNCHECKED_CAST")
                return Owner(
                    id = id!!,
                    name = name!!,
                    departmentName = departmentName!!,
                    lastImageUpdateTime = lastImageUpdateTime
                )
            }

            override fun childSerializers(): Array<KSerializer<*>> {
                // The fourth entry mirrors the nullable DateTimeWithTimeZoneSerializer use at
                // index 3 in serialize and deserialize.
                return arrayOf(StringSerializer, StringSerializer, StringSerializer, (DateTimeWithTimeZoneSerializer as KSerializer<Instant>).nullable)
            }
        }

        companion object {
        }
    }

    /**
     * External attendee of an item. All three names are nullable, so an attendee with only a
     * company name, or with no names at all, is a valid value.
     */
    @Serializable(with = ObvaTec.ObvaTecSerializer::class)
    data class ObvaTec(
        // 会社名
        override val companyName: String?,
        // 苗字
        override val lastName: String?,
        // 名前
        override val firstName: String?,
    ) : AttendeeListContract.ContactListItemObvaTec {
        /**
         * Encodes all three properties as nullable strings, yet decoding still demands every key,
         * with a completion mask of 0b111 (7).
         */
        object ObvaTecSerializer : GeneratedSerializer<MelviLixContactListItem.ObvaTec> {

            override val descriptor: SerialDescriptor =
                PluginGeneratedSerialDescriptor(
                    serialName = "com.welrerio.shared.core.model.clientapi.model.contact.MelviLixContactListItem.ObvaTec",
                    generatedSerializer = this,
                    elementsCount = 3
                ).apply {
                    addElement("companyName", false)
                    addElement("lastName", false)
                    addElement("firstName", false)
                }

            override fun serialize(encoder: Encoder, value: MelviLixContactListItem.ObvaTec) {
                val compositeEncoder = encoder.beginStructure(descriptor)
                compositeEncoder.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.companyName)
                compositeEncoder.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.lastName)
                compositeEncoder.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.firstName)
                compositeEncoder.endStructure(descriptor)
            }

            /**
             * Nothing is asserted non-null here, so after the mask check each property passes
             * through exactly as decoded, nulls included.
             */
            override fun deserialize(decoder: Decoder): MelviLixContactListItem.ObvaTec {
                var seenMask = 0
                val compositeDecoder = decoder.beginStructure(descriptor)
                var done: Boolean
                done = false
                var companyName: String? = null
                var lastName: String? = null
                var firstName: String? = null
                while (!done) {
                    val deserializerIndex = compositeDecoder.decodeElementIndex(descriptor)
                    when (deserializerIndex) {
                        0 -> {
                            companyName = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, StringSerializer, companyName)
                            seenMask = seenMask or 0b1
                        }
                        1 -> {
                            lastName = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, StringSerializer, lastName)
                            seenMask = seenMask or 0b10
                        }
                        2 -> {
                            firstName = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, StringSerializer, firstName)
                            seenMask = seenMask or 0b100
                        }
                        -1 -> done = true
                        else -> throw UnknownFieldException(deserializerIndex)
                    }
                }
                compositeDecoder.endStructure(descriptor)
                // A mask of 7 means indices 0, 1 and 2 were all reported. For example, an attendee
                // lacking firstName leaves 0b011 (3), and decoding fails.
                if (seenMask != 0b111) {
                    throwMissingFieldException(seenMask, 0b111, descriptor)
                }

                @Suppress("UNCHECKED_CAST")
                return MelviLixContactListItem.ObvaTec(
                    companyName = companyName,
                    lastName = lastName,
                    firstName = firstName
                )
            }

            override fun childSerializers(): Array<KSerializer<*>> {
                return arrayOf(StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable)
            }
        }

        companion object {
        }
    }

    /**
     * 自身と他のリアクションの情報
     */
    @Serializable(with = Reaction.ReactionSerializer::class)
    data class Reaction(
        // 自分がつけたリアクションの種別
        override val ownReactionType: ContactReactionType,
        // 各リアクションの件数
        override val reactionCounts: List<ReactionCount>,
    ) : AttendeeListContract.ContactListItemReaction {
        /**
         * Two-element structure holding the caller's own reaction type at index 0 and the per-type
         * counts at index 1, with a completion mask of 0b11 (3).
         */
        object ReactionSerializer : GeneratedSerializer<Reaction> {

            override val descriptor: SerialDescriptor =
                PluginGeneratedSerialDescriptor(
                    serialName = "com.welrerio.shared.core.model.clientapi.model.contact.MelviLixContactListItem.Reaction",
                    generatedSerializer = this,
                    elementsCount = 2
                ).apply {
                    addElement("ownReactionType", false)
                    addElement("reactionCounts", false)
                }

            override fun serialize(encoder: Encoder, value: Reaction) {
                val compositeEncoder = encoder.beginStructure(descriptor)
                // Uses the outer companion's ContactReactionType serializer, the same one
                // ReactionCount uses, so both encode reaction types identically.
                compositeEncoder.encodeSerializableElement(descriptor, 0, lorbeRaTypeSerializer, value.ownReactionType)
                compositeEncoder.encodeSerializableElement(descriptor, 1, ArrayListSerializer(ReactionCount.ReactionCountSerializer), value.reactionCounts)
                compositeEncoder.endStructure(descriptor)
            }

            /**
             * ownReactionType and reactionCounts are both asserted non-null after the mask check.
             * Each can only have been assigned by a non-nullable serializer before its bit was
             * set.
             */
            override fun deserialize(decoder: Decoder): Reaction {
                var seenMask = 0
                val compositeDecoder = decoder.beginStructure(descriptor)
                var done: Boolean
                done = false
                var ownReactionType: ContactReactionType? = null
                var reactionCounts: List<ReactionCount>? = null
                while (!done) {
                    val deserializerIndex = compositeDecoder.decodeElementIndex(descriptor)
                    when (deserializerIndex) {
                        0 -> {
                            ownReactionType = compositeDecoder.decodeSerializableElement(descriptor, 0, lorbeRaTypeSerializer, ownReactionType)
                            seenMask = seenMask or 0b1
                        }
                        1 -> {
                            reactionCounts = compositeDecoder.decodeSerializableElement(descriptor, 1, ArrayListSerializer(ReactionCount.ReactionCountSerializer), reactionCounts)
                            seenMask = seenMask or 0b10
                        }
                        -1 -> done = true
                        else -> throw UnknownFieldException(deserializerIndex)
                    }
                }
                compositeDecoder.endStructure(descriptor)
                // Both elements are required, so a reaction without reactionCounts fails here,
                // even though an empty list would have been accepted.
                if (seenMask != 0b11) {
                    throwMissingFieldException(seenMask, 0b11, descriptor)
                }

                @Suppress("UNCHECKED_CAST")
                return Reaction(
                    ownReactionType = ownReactionType!!,
                    reactionCounts = reactionCounts!!
                )
            }

            override fun childSerializers(): Array<KSerializer<*>> {
                return arrayOf(lorbeRaTypeSerializer, ArrayListSerializer(ReactionCount.ReactionCountSerializer))
            }
        }

        companion object {
        }
    }

    /**
     * リアクション種別ごとの数
     */
    @Serializable(with = ReactionCount.ReactionCountSerializer::class)
    data class ReactionCount(
        // リアクション種別
        override val reactionType: ContactReactionType,
        // リアクション件数
        override val count: Int,
    ) : AttendeeListContract.ContactListItemReactionCount {
        /**
         * One entry of Reaction.reactionCounts, pairing a reaction type with how many times it was
         * given.
         */
        object ReactionCountSerializer : GeneratedSerializer<MelviLixContactListItem.ReactionCount> {

            override val descriptor: SerialDescriptor =
                PluginGeneratedSerialDescriptor(
                    serialName = "com.welrerio.shared.core.model.clientapi.model.contact.MelviLixContactListItem.ReactionCount",
                    generatedSerializer = this,
                    elementsCount = 2
                ).apply {
                    addElement("reactionType", false)
                    addElement("count", false)
                }

            override fun serialize(encoder: Encoder, value: MelviLixContactListItem.ReactionCount) {
                val compositeEncoder = encoder.beginStructure(descriptor)
                compositeEncoder.encodeSerializableElement(descriptor, 0, lorbeRaTypeSerializer, value.reactionType)
                // count is written as a plain Int, and nothing here bounds or checks its sign.
                compositeEncoder.encodeIntElement(descriptor, 1, value.count)
                compositeEncoder.endStructure(descriptor)
            }

            override fun deserialize(decoder: Decoder): MelviLixContactListItem.ReactionCount {
                var seenMask = 0
                val compositeDecoder = decoder.beginStructure(descriptor)
                var done: Boolean
                done = false
                var reactionType: ContactReactionType? = null
                // 0 is only an initial value. The mask check throws before construction if index 1
                // was never read.
                var count = 0
                while (!done) {
                    val deserializerIndex = compositeDecoder.decodeElementIndex(descriptor)
                    when (deserializerIndex) {
                        0 -> {
                            reactionType = compositeDecoder.decodeSerializableElement(descriptor, 0, lorbeRaTypeSerializer, reactionType)
                            seenMask = seenMask or 0b1
                        }
                        1 -> {
                            count = compositeDecoder.decodeIntElement(descriptor, 1)
                            seenMask = seenMask or 0b10
                        }
                        -1 -> done = true
                        else -> throw UnknownFieldException(deserializerIndex)
                    }
                }
                compositeDecoder.endStructure(descriptor)
                if (seenMask != 0b11) {
                    throwMissingFieldException(seenMask, 0b11, descriptor)
                }

                @Suppress("UNCHECKED_CAST")
                return MelviLixContactListItem.ReactionCount(
                    reactionType = reactionType!!,
                    count = count
                )
            }

            /**
             * The order matches indices 0 and 1: the shared reaction type enum serializer, then
             * IntSerializer.
             */
            override fun childSerializers(): Array<KSerializer<*>> {
                return arrayOf(lorbeRaTypeSerializer, IntSerializer)
            }
        }

        companion object {
        }
    }
}
