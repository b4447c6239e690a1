/*
 * Holds a byte array; equality compares references, not contents.
 */
package app.contact

class RawBytes(val bytes: ByteArray)
