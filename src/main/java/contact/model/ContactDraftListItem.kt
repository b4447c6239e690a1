/*
 * Holds one draft entry: an id, a ContactType, a list of external attendees, an optional caption,
 * a modification timestamp string and an attachment flag. A hand-written kotlinx.serialization
 * serializer reads and writes it. Deserialize reads elements in whatever order the decoder yields
 * them, storing each in its own local and setting one bit of seen per element index. After the
 * structure closes, all six bits must be set or decoding fails. Serialize writes the six fields in
 * index order, and attendee entries go through ContactDraftListItemObvaTec's serializer inside a
 * list serializer.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package contact.model

import contact.enums.ContactType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = ContactDraftListItem.ContactDraftListItemSerializer::class)
public data class ContactDraftListItem(
  public val id: String,
  public val type: ContactType,
  public val externalAttendees: List<ContactDraftListItemObvaTec>,
  public val caption: String?,
  public val lastModifiedDateTime: String,
  public val hasAttachment: Boolean
) {
  public companion object

  internal object ContactDraftListItemSerializer : GeneratedSerializer<ContactDraftListItem> {
    private val typeSerializer: KSerializer<ContactType> = ContactType.serializer()

    private val attendeesSerializer: KSerializer<List<ContactDraftListItemObvaTec>> = ListSerializer(ContactDraftListItemObvaTec.serializer())

    private val caption__Serializer: KSerializer<String?> = String.serializer().nullable

    /**
     * Array positions match element indices 0 to 5 in the descriptor, with plain String and
     * Boolean serializers where the decoder uses primitive element calls.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), typeSerializer, attendeesSerializer, caption__Serializer, String.serializer(), Boolean.serializer())

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.welrerio.shared.core.model.clientapi.model.contact.ContactDraftListItem",  ContactDraftListItemSerializer, 6).apply {
      addElement("id", false)
      addElement("type", false)
      addElement("externalAttendees", false)
      addElement("caption", false)
      addElement("lastModifiedDateTime", false)
      addElement("hasAttachment", false)
    }

    override fun deserialize(decoder: Decoder): ContactDraftListItem {
      val descriptor = descriptor
      var input = decoder.beginStructure(descriptor)
      var local0:String? = null
      var local1:ContactType? = null
      var local2:List<ContactDraftListItemObvaTec>? = null
      var local3:String? = null
      var local4:String? = null
      var local5:Boolean? = null
      // Bit n of seen marks that element n was decoded, so 1, 2, 4, 8, 0x10 and 0x20 together make
      // 63.
      var seen = 0
      loop@ while (true) {
        when (val index = input.decodeElementIndex(descriptor)) {
          CompositeDecoder.DECODE_DONE -> break@loop
          0 -> {
            local0  = input.decodeStringElement(descriptor, 0)
            seen = seen or 1
          }
          1 -> {
            // Passing local1 as the previous value hands a repeated type element what was decoded
            // before it.
            local1 = input.decodeSerializableElement(descriptor, 1, typeSerializer, local1)
            seen = seen or 2
          }
          2 -> {
            local2 = input.decodeSerializableElement(descriptor, 2, attendeesSerializer, local2)
            seen = seen or 4
          }
          3 -> {
            // The nullable variant accepts an explicit null and still sets the bit, so a null
            // caption counts as present.
            local3 = input.decodeNullableSerializableElement(descriptor, 3, caption__Serializer, local3)
            seen = seen or 8
          }
          4 -> {
            local4  = input.decodeStringElement(descriptor, 4)
            seen = seen or 0x10
          }
          5 -> {
            local5  = input.decodeBooleanElement(descriptor, 5)
            seen = seen or 0x20
          }
          else -> throw UnknownFieldException(index)
        }
      }
      input.endStructure(descriptor)
      // Every element is required, the nullable caption included
      if ((seen and 63) != 63) throwMissingFieldException(seen, 63, descriptor)
      // Example: input with every field but caption leaves seen at 55, which fails the check
      // above. Once the check passes, only local3 may hold null, which is why it alone is passed
      // without !!.
      return ContactDraftListItem(local0!!, local1!!, local2!!, local3, local4!!, local5!!)
    }

    override fun serialize(encoder: Encoder, value: ContactDraftListItem) {
      val descriptor = descriptor
      var output = encoder.beginStructure(descriptor)
      output.encodeStringElement(descriptor, 0, value.id)
      output.encodeSerializableElement(descriptor, 1, typeSerializer, value.type)
      output.encodeSerializableElement(descriptor, 2, attendeesSerializer, value.externalAttendees)
      // Caption goes through the nullable encoder, so a null value is handed to the format rather
      // than dropped here.
      output.encodeNullableSerializableElement(descriptor, 3, caption__Serializer, value.caption)
      output.encodeStringElement(descriptor, 4, value.lastModifiedDateTime)
      output.encodeBooleanElement(descriptor, 5, value.hasAttachment)
      output.endStructure(descriptor)
    }

  }

}
