package app.codec

import app.buffer.Buffer
import app.schema.Field
import app.serializer.Serializer
import app.work.WorkContext

/**
 * Reads typed values of a schema field by index. Byte, short, char, float and double reads take a
 * Buffer instead of a Field. readNested returns a ValueReader.
 */
interface FieldReader {
    fun <T> readGeneric(field: Field, index: Int, serializer: Serializer, value: T): T
    fun readChar(buffer: Buffer, index: Int): Char
    fun readLong(field: Field, index: Int): Long
    fun readSize(field: Field): Int
    fun getContext(): WorkContext
    fun skipField(field: Field)
    fun readInt(field: Field, index: Int): Int
    fun readNested(buffer: Buffer, index: Int): ValueReader
    fun readString(field: Field, index: Int): String
    fun readByte(buffer: Buffer, index: Int): Byte
    fun readShort(buffer: Buffer, index: Int): Short
    fun readFloat(buffer: Buffer, index: Int): Float
    fun readValue(field: Field, index: Int, serializer: Serializer, value: Any): Any
    fun readBoolean(field: Field, index: Int): Boolean
    fun readDouble(buffer: Buffer, index: Int): Double
}
