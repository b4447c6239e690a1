/*
 * Declares a one-field wrapper around a list of draft items, with a hand-written
 * kotlinx.serialization serializer for it. Decoding opens a structure and reads element indices
 * until the decoder reports it is done. It records each element in a bitmask and fails if the
 * required items element never arrived. Encoding writes that element back in descriptor order. The
 * items themselves are handled by ContactDraftListItem's serializer, wrapped in a list serializer.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package contact.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = ContactDraftList.ContactDraftListSerializer::class)
public data class ContactDraftList(
  public val items: List<ContactDraftListItem>
) {
  public companion object {
  }

  internal object ContactDraftListSerializer : GeneratedSerializer<ContactDraftList> {
    /**
     * Built once and reused by childSerializers, deserialize and serialize, so all three agree on
     * how each item is encoded.
     */
    private val itemsSerializer: KSerializer<List<ContactDraftListItem>> = ListSerializer(ContactDraftListItem.serializer())

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(itemsSerializer)

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.welrerio.shared.core.model.clientapi.model.contact.ContactDraftList",  ContactDraftListSerializer, 1).apply {
      addElement("items", false)
    }

    override fun deserialize(decoder: Decoder): ContactDraftList {
      val descriptor = descriptor
      var input = decoder.beginStructure(descriptor)
      var local0:List<ContactDraftListItem>? = null
      var seen = 0
      loop@ while (true) {
        // Index 0 is the only declared element, and any other index the decoder returns throws
        // UnknownFieldException instead of being skipped.
        when (val index = input.decodeElementIndex(descriptor)) {
          CompositeDecoder.DECODE_DONE -> break@loop
          0 -> {
            // Passing local0 as the previous value hands a repeated items element whatever was
            // decoded before it.
            local0 = input.decodeSerializableElement(descriptor, 0, itemsSerializer, local0)
            seen = 1
          }
          else -> throw UnknownFieldException(index)
        }
      }
      input.endStructure(descriptor)
      // The only element is required
      if ((seen and 1) != 1) throwMissingFieldException(seen, 1, descriptor)
      // The mask check above throws when items was absent, so local0 has been set by this point.
      return ContactDraftList(local0!!)
    }

    override fun serialize(encoder: Encoder, value: ContactDraftList) {
      val descriptor = descriptor
      var output = encoder.beginStructure(descriptor)
      output.encodeSerializableElement(descriptor, 0, itemsSerializer, value.items)
      output.endStructure(descriptor)
    }

  }

}
