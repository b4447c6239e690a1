/*
 * Defines a contact list made of a hasNext flag and a list of items, with a hand-written
 * kotlinx.serialization serializer. Decoding reads the Boolean and the item list in whatever order
 * they come, setting bit 1 for hasNext and bit 2 for items. After the structure closes it throws
 * unless both bits are set. Encoding writes hasNext and then items, and each item goes through
 * ContactListItem's serializer wrapped in a list serializer.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package contact.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * This has the same shape and rules as MelviLixContactList: hasNext and items, both
 * required.
 */
@Serializable(with = ContactList.ContactListSerializer::class)
public data class ContactList(
  public val hasNext: Boolean,
  public val items: List<ContactListItem>
) {
  public companion object {
  }

  internal object ContactListSerializer : GeneratedSerializer<ContactList> {
    private val itemsSerializer: KSerializer<List<ContactListItem>> = ListSerializer(ContactListItem.serializer())

    /**
     * Index 0 uses the built-in Boolean serializer and index 1 the shared list serializer,
     * matching the two descriptor elements.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Boolean.serializer(), itemsSerializer)

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.welrerio.shared.core.model.clientapi.model.contact.ContactList",  ContactListSerializer, 2).apply {
      addElement("hasNext", false)
      addElement("items", false)
    }

    override fun deserialize(decoder: Decoder): ContactList {
      val descriptor = descriptor
      var input = decoder.beginStructure(descriptor)
      var local0:Boolean? = null
      var local1:List<ContactListItem>? = null
      var seen = 0
      loop@ while (true) {
        when (val index = input.decodeElementIndex(descriptor)) {
          CompositeDecoder.DECODE_DONE -> break@loop
          0 -> {
            local0  = input.decodeBooleanElement(descriptor, 0)
            seen = seen or 1
          }
          1 -> {
            // Passes the earlier list as the previous value, so a repeated items key is given what
            // was decoded first.
            local1 = input.decodeSerializableElement(descriptor, 1, itemsSerializer, local1)
            seen = seen or 2
          }
          else -> throw UnknownFieldException(index)
        }
      }
      input.endStructure(descriptor)
      // Every element is required; report the ones the input lacked
      if ((seen and 3) != 3) throwMissingFieldException(seen, 3, descriptor)
      // Example: input holding only hasNext gives seen 1, so the check above throws for items.
      // After it passes, neither local is null.
      return ContactList(local0!!, local1!!)
    }

    override fun serialize(encoder: Encoder, value: ContactList) {
      val descriptor = descriptor
      var output = encoder.beginStructure(descriptor)
      output.encodeBooleanElement(descriptor, 0, value.hasNext)
      output.encodeSerializableElement(descriptor, 1, itemsSerializer, value.items)
      output.endStructure(descriptor)
    }

  }

}
