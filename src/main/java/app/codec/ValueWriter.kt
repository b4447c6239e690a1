package app.codec

import app.schema.Field
import app.serializer.Serializer
import app.work.WorkContext

/**
 * Writes one value as a chosen type. openWriter and beginNested take a Field and return writers
 * for nested content.
 */
interface ValueWriter {
    fun putLong(value: Long)
    fun putString(value: String)
    fun openWriter(field: Field): FieldWriter
    fun getContext(): WorkContext
    fun finish()
    fun putDouble(value: Double)
    fun putShort(value: Short)
    fun putByte(value: Byte)
    fun putBoolean(value: Boolean)
    fun putFloat(value: Float)
    fun <T> putGeneric(serializer: Serializer, value: T)
    fun beginNested(field: Field): ValueWriter
    fun putIndex(field: Field, value: Int)
    fun putChar(value: Char)
    fun putInt(value: Int)
}
