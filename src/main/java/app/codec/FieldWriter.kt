/*
 * Declares the write half matching FieldReader: each writeX takes the class descriptor, element
 * index and value, beginNested returns a ValueWriter for nested content, and hasValue and
 * closeField take only the descriptor.
 */
package app.codec

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.KSerializer

/**
 * Write counterpart of FieldReader: every write is addressed through the SerialDescriptor of the
 * class being written.
 */
interface FieldWriter {
    /**
     * Unlike the other writes, index and position come first and the descriptor last, so argument
     * order needs checking at call sites.
     */
    fun writeIntAt(index: Int, position: Int, descriptor: SerialDescriptor)
    fun closeField(descriptor: SerialDescriptor)
    fun writeDouble(descriptor: SerialDescriptor, index: Int, value: Double)
    fun hasValue(descriptor: SerialDescriptor): Boolean
    fun writeShort(descriptor: SerialDescriptor, index: Int, value: Short)
    fun writeValue(descriptor: SerialDescriptor, index: Int, serializer: KSerializer<*>, value: Any)
    fun writeChar(descriptor: SerialDescriptor, index: Int, value: Char)
    fun <T> writeGeneric(descriptor: SerialDescriptor, index: Int, serializer: KSerializer<*>, value: T)
    fun writeBoolean(descriptor: SerialDescriptor, index: Int, value: Boolean)
    fun writeFloat(descriptor: SerialDescriptor, index: Int, value: Float)
    fun writeByte(descriptor: SerialDescriptor, index: Int, value: Byte)
    fun writeLong(descriptor: SerialDescriptor, index: Int, value: Long)
    fun writeString(descriptor: SerialDescriptor, index: Int, value: String)
    fun beginNested(descriptor: SerialDescriptor, index: Int): ValueWriter
}
