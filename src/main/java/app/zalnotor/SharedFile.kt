package app.zalnotor

import android.os.Parcelable
import java.io.IOException

/**
 * Represents a file shared from other applications.
 */
interface SharedFile : Parcelable {
    /**
     * May be null, so callers must handle a file without a name.
     */
    val fileName: String?
    val sizeInBytes: Long

    /**
     * Reads the bytes of the file.
     * @throws IOException if reading the file fails.
     */
    @Throws(IOException::class)
    fun readBytes(): ByteArray
}
