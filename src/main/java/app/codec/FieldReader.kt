/*
 * Declares the read half of a field-by-field codec that mirrors FieldWriter. Primitive reads
 * address a field by the enclosing class descriptor plus an element index. readNested moves down
 * to a ValueReader for a nested value, while readSize and skipField take only the descriptor.
 */
package app.codec

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.KSerializer
import kotlinx.serialization.modules.SerializersModule

/**
 * Reads typed values of a schema field by index. Every read takes the SerialDescriptor of the class
 * being read. readNested returns a ValueReader.
 */
interface FieldReader {
    /**
     * Takes a serializer and a value of type T along with the field address and returns a T;
     * readValue is the same shape typed as Any.
     */
    fun <T> readGeneric(descriptor: SerialDescriptor, index: Int, serializer: KSerializer<*>, value: T): T
    fun readChar(descriptor: SerialDescriptor, index: Int): Char
    fun readLong(descriptor: SerialDescriptor, index: Int): Long
    fun readSize(descriptor: SerialDescriptor): Int
    fun getContext(): SerializersModule
    fun skipField(descriptor: SerialDescriptor)
    fun readInt(descriptor: SerialDescriptor, index: Int): Int
    fun readNested(descriptor: SerialDescriptor, index: Int): ValueReader
    fun readString(descriptor: SerialDescriptor, index: Int): String
    fun readByte(descriptor: SerialDescriptor, index: Int): Byte
    fun readShort(descriptor: SerialDescriptor, index: Int): Short
    fun readFloat(descriptor: SerialDescriptor, index: Int): Float
    fun readValue(descriptor: SerialDescriptor, index: Int, serializer: KSerializer<*>, value: Any): Any
    fun readBoolean(descriptor: SerialDescriptor, index: Int): Boolean
    fun readDouble(descriptor: SerialDescriptor, index: Int): Double
}
