package app.codec

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.KSerializer
import kotlinx.serialization.modules.SerializersModule

/**
 * Writes one value as a chosen type. openWriter and beginNested take a SerialDescriptor and return writers
 * for nested content.
 */
interface ValueWriter {
    fun putLong(value: Long)
    fun putString(value: String)
    fun openWriter(descriptor: SerialDescriptor): FieldWriter
    fun getContext(): SerializersModule
    fun finish()
    fun putDouble(value: Double)
    fun putShort(value: Short)
    fun putByte(value: Byte)
    fun putBoolean(value: Boolean)
    fun putFloat(value: Float)
    fun <T> putGeneric(serializer: KSerializer<*>, value: T)
    fun beginNested(descriptor: SerialDescriptor): ValueWriter
    fun putIndex(descriptor: SerialDescriptor, value: Int)
    fun putChar(value: Char)
    fun putInt(value: Int)
}
