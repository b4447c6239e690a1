package app.codec

import app.buffer.Buffer
import app.schema.Field
import app.serializer.Serializer

/**
 * Write counterpart of FieldReader with the same split: byte, short, char, float and double are
 * addressed through a Buffer, the rest through a Field.
 */
interface FieldWriter {
    fun writeIntAt(index: Int, position: Int, field: Field)
    fun closeField(field: Field)
    fun writeDouble(buffer: Buffer, index: Int, value: Double)
    fun hasValue(field: Field): Boolean
    fun writeShort(buffer: Buffer, index: Int, value: Short)
    fun writeValue(field: Field, index: Int, serializer: Serializer, value: Any)
    fun writeChar(buffer: Buffer, index: Int, value: Char)
    fun <T> writeGeneric(field: Field, index: Int, serializer: Serializer, value: T)
    fun writeBoolean(field: Field, index: Int, value: Boolean)
    fun writeFloat(buffer: Buffer, index: Int, value: Float)
    fun writeByte(buffer: Buffer, index: Int, value: Byte)
    fun writeLong(field: Field, index: Int, value: Long)
    fun writeString(field: Field, index: Int, value: String)
    fun beginNested(buffer: Buffer, index: Int): ValueWriter
}
