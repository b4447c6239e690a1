package app.codec

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.KSerializer

/**
 * Reads one value as a chosen type. bind, fieldReader and sizeOf take the SerialDescriptor they address.
 */
interface ValueReader {
    fun bind(descriptor: SerialDescriptor): ValueReader
    fun <T> getGeneric(serializer: KSerializer<*>): T
    fun asByte(): Byte
    fun asShort(): Short
    fun asFloat(): Float
    fun asDouble(): Double
    fun fieldReader(descriptor: SerialDescriptor): FieldReader
    fun isNull(): Boolean
    fun asChar(): Char
    fun asInt(): Int
    fun asString(): String
    fun sizeOf(descriptor: SerialDescriptor): Int
    fun asLong(): Long
    fun isPresent(): Boolean
}
