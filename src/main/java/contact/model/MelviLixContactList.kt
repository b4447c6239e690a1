/*
 * Carries the same hasNext flag and item list shape as ContactList, but over
 * MelviLixContactListItem, with its own hand-written kotlinx.serialization serializer. Decoding
 * collects both elements in any order, tracks them in a two-bit mask and fails after the structure
 * closes unless both were present. Encoding writes hasNext and then items. The companion adds a
 * helper that builds a new list from an existing one with its items replaced.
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

@Serializable(with = MelviLixContactList.MelviLixContactListSerializer::class)
public data class MelviLixContactList(
  public val hasNext: Boolean,
  public val items: List<MelviLixContactListItem>
) {
  public companion object {
    /**
     * Keeps hasNext from list and takes items from the argument, the same result as
     * list.copy(items = items). The list passed in is left unchanged.
     */
    public fun withItems(items: List<MelviLixContactListItem>, list: MelviLixContactList): MelviLixContactList {
      return MelviLixContactList(list.hasNext, items)
    }
  }

  internal object MelviLixContactListSerializer : GeneratedSerializer<MelviLixContactList> {
    private val itemsSerializer: KSerializer<List<MelviLixContactListItem>> = ListSerializer(MelviLixContactListItem.serializer())

    /**
     * Positions match descriptor indices: the Boolean serializer for hasNext at 0 and the list
     * serializer for items at 1.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Boolean.serializer(), itemsSerializer)

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.welrerio.shared.core.model.clientapi.model.contact.MelviLixContactList",  MelviLixContactListSerializer, 2).apply {
      addElement("hasNext", false)
      addElement("items", false)
    }

    override fun deserialize(decoder: Decoder): MelviLixContactList {
      val descriptor = descriptor
      var input = decoder.beginStructure(descriptor)
      var local0:Boolean? = null
      var local1:List<MelviLixContactListItem>? = null
      // seen reaches 3 only when both bit 1 (hasNext) and bit 2 (items) are set.
      var seen = 0
      loop@ while (true) {
        when (val index = input.decodeElementIndex(descriptor)) {
          CompositeDecoder.DECODE_DONE -> break@loop
          0 -> {
            local0  = input.decodeBooleanElement(descriptor, 0)
            seen = seen or 1
          }
          1 -> {
            local1 = input.decodeSerializableElement(descriptor, 1, itemsSerializer, local1)
            seen = seen or 2
          }
          else -> throw UnknownFieldException(index)
        }
      }
      input.endStructure(descriptor)
      // Every element is required; report the ones the input lacked
      if ((seen and 3) != 3) throwMissingFieldException(seen, 3, descriptor)
      // Example: input with items but no hasNext leaves seen at 2, which fails the mask check.
      // Past that check, both locals hold decoded values.
      return MelviLixContactList(local0!!, local1!!)
    }

    override fun serialize(encoder: Encoder, value: MelviLixContactList) {
      val descriptor = descriptor
      var output = encoder.beginStructure(descriptor)
      output.encodeBooleanElement(descriptor, 0, value.hasNext)
      output.encodeSerializableElement(descriptor, 1, itemsSerializer, value.items)
      output.endStructure(descriptor)
    }

  }

}
