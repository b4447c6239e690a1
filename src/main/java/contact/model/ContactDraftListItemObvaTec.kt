/*
 * Models one external attendee of a draft as three optional name parts, with a hand-written
 * kotlinx.serialization serializer. Each part uses the same nullable String serializer shape, so
 * decoding and encoding both go through the nullable element calls and a null in the input is
 * stored as null. The decoder collects parts in any order the format yields and marks each in a
 * three-bit seen mask. It rejects the object unless all three keys appeared, even with null
 * values. ContactDraftListItem reads and writes these through a list serializer.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package contact.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = ContactDraftListItemObvaTec.ContactDraftListItemObvaTecSerializer::class)
public data class ContactDraftListItemObvaTec(
  public val companyName: String?,
  public val lastName: String?,
  public val firstName: String?
) {
  public companion object

  internal object ContactDraftListItemObvaTecSerializer : GeneratedSerializer<ContactDraftListItemObvaTec> {
    private val companyName__Serializer: KSerializer<String?> = String.serializer().nullable

    private val lastName__Serializer: KSerializer<String?> = String.serializer().nullable

    private val firstName__Serializer: KSerializer<String?> = String.serializer().nullable

    /**
     * Order follows element indices 0, 1 and 2 in the descriptor below.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(companyName__Serializer, lastName__Serializer, firstName__Serializer)

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.welrerio.shared.core.model.clientapi.model.contact.ContactDraftListItemObvaTec",  ContactDraftListItemObvaTecSerializer, 3).apply {
      addElement("companyName", false)
      addElement("lastName", false)
      addElement("firstName", false)
    }

    override fun deserialize(decoder: Decoder): ContactDraftListItemObvaTec {
      val descriptor = descriptor
      var input = decoder.beginStructure(descriptor)
      var local0:String? = null
      var local1:String? = null
      var local2:String? = null
      // Bits 1, 2 and 4 stand for companyName, lastName and firstName, so the full set is 7.
      var seen = 0
      loop@ while (true) {
        when (val index = input.decodeElementIndex(descriptor)) {
          CompositeDecoder.DECODE_DONE -> break@loop
          0 -> {
            local0 = input.decodeNullableSerializableElement(descriptor, 0, companyName__Serializer, local0)
            seen = seen or 1
          }
          1 -> {
            local1 = input.decodeNullableSerializableElement(descriptor, 1, lastName__Serializer, local1)
            seen = seen or 2
          }
          2 -> {
            local2 = input.decodeNullableSerializableElement(descriptor, 2, firstName__Serializer, local2)
            seen = seen or 4
          }
          else -> throw UnknownFieldException(index)
        }
      }
      input.endStructure(descriptor)
      // The elements are nullable but still required
      if ((seen and 7) != 7) throwMissingFieldException(seen, 7, descriptor)
      // Example: input with only companyName and firstName gives seen 5, so the check above throws
      // for lastName. Once it passes, the locals go straight into the constructor, nulls included.
      return ContactDraftListItemObvaTec(local0, local1, local2)
    }

    override fun serialize(encoder: Encoder, value: ContactDraftListItemObvaTec) {
      val descriptor = descriptor
      var output = encoder.beginStructure(descriptor)
      // All three parts are written even when null, through the nullable encoder, and the format
      // decides what to emit for a null.
      output.encodeNullableSerializableElement(descriptor, 0, companyName__Serializer, value.companyName)
      output.encodeNullableSerializableElement(descriptor, 1, lastName__Serializer, value.lastName)
      output.encodeNullableSerializableElement(descriptor, 2, firstName__Serializer, value.firstName)
      output.endStructure(descriptor)
    }

  }

}
