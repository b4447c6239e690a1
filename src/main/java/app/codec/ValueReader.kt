package app.codec

import app.schema.Field
import app.serializer.Serializer

/**
 * Reads one value as a chosen type. bind, fieldReader and sizeOf take the Field they address.
 */
interface ValueReader {
    fun bind(field: Field): ValueReader
    fun <T> getGeneric(serializer: Serializer): T
    fun asByte(): Byte
    fun asShort(): Short
    fun asFloat(): Float
    fun asDouble(): Double
    fun fieldReader(field: Field): FieldReader
    fun isNull(): Boolean
    fun asChar(): Char
    fun asInt(): Int
    fun asString(): String
    fun sizeOf(field: Field): Int
    fun asLong(): Long
    fun isPresent(): Boolean
}
