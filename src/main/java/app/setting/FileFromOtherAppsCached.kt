/*
 * Copies a file that another app shares through a content Uri into app-scoped local storage, and
 * carries the write result, display name and byte count as a Parcelable SharedFile. Factory.create
 * reads all bytes through the ContentResolver on the IO dispatcher. It writes them through
 * RalmeTor under a cleaned local name and gets the display name from the nested reader. readBytes
 * later loads the written copy or rethrows the write error. writeToParcel and CREATOR must keep
 * the same field order: result, name, size.
 */
package app.setting

import android.content.ContentResolver
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.provider.OpenableColumns
import app.callbacks2.DispatchingFunction
import app.ralmetor.RalmeTor
import app.ralmetor.FileLifeScope
import app.ralmetor.FileResult
import app.ralmetor.FileWriteRequest
import app.zalnotor.SharedFile
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FileFromOtherAppsCached(
    val fileWriteResult: FileResult,
    override val fileName: String,
    val size: Long
): SharedFile {
    override val sizeInBytes: Long
        get() = size

    /**
     * Builds instances from a Uri; RalmeTor holds the written copy.
     */
    class Factory(private val helper: RalmeTor) {

        /**
         * Looks up only the provider's display name for the Uri and never reads its content.
         */
        private class FileFromOtherAppsReader(
            private val contentResolver: ContentResolver, private val uri: Uri
        ) {
            suspend fun getFileName(): String = withContext(Dispatchers.IO) {
                val cursor = contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
                cursor?.use {
                    it.moveToFirst()
                    return@withContext it.getString(it.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME))
                }
                // Reached only when query returns null, because inside use the name is returned
                // straight out of withContext.
                throw IOException("Reading File failed when getting file name. content resolver cursor is null.")
            }
        }

        suspend fun create(contentResolver: ContentResolver, uri: Uri): FileFromOtherAppsCached {
            val fileFromOtherAppsReader = FileFromOtherAppsReader(contentResolver, uri)
            val byteContent = withContext(Dispatchers.IO) {
                // The whole stream is held in memory. A null stream from the provider becomes an
                // IOException before anything is written.
                contentResolver.openInputStream(uri)?.use { it.readBytes() } ?: throw IOException("Reading File failed. content resolver cursor is null.")
            }
            // The display name is queried once for the local name here and again on the next line,
            // so the provider is asked twice.
            val fileWriteResult = helper.write(FileWriteRequest(DispatchingFunction(10, byteContent), toLocalFileName(fileFromOtherAppsReader.getFileName()), FileLifeScope.APPLICATION))
            val fileName = fileFromOtherAppsReader.getFileName()
            // The stream is opened again only to fail when it cannot be opened. The size comes
            // from the bytes already read, so 2048 bytes read gives size 2048.
            val size = withContext(Dispatchers.IO) {
                contentResolver.openInputStream(uri).use {
                    (it ?: throw IOException("Reading File failed when getting file size.")).let { byteContent.size.toLong() }
                }
            }
            return FileFromOtherAppsCached(fileWriteResult, fileName, size)
        }

        /**
         * Turning both slash kinds into underscores keeps the name one path segment, so "a/b.txt"
         * becomes "a_b.txt". "." and ".." are refused because they name directories.
         */
        private fun toLocalFileName(displayName: String): String {
            val name = displayName.replace('/', '_').replace('\\', '_')
            if (name == "." || name == "..") {
                throw IOException("Reading File failed. file name is not valid.")
            }
            return name
        }
    }

    /**
     * Reads the local copy, not the source Uri, so a failed write shows up here as its stored
     * exception.
     */
    override fun readBytes(): ByteArray {
        return when (fileWriteResult) {
            is FileResult.Success -> fileWriteResult.file.readBytes()
            is FileResult.Error -> throw fileWriteResult.exception
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * FileResult is written as a Parcelable, so it must itself be Parcelable to cross process or
     * state boundaries.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(fileWriteResult, flags)
        dest.writeString(fileName)
        dest.writeLong(size)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FileFromOtherAppsCached> {
            // Reads in the order writeToParcel wrote. The non-null assertions throw if the result
            // or name is missing from the parcel.
            override fun createFromParcel(parcel: Parcel): FileFromOtherAppsCached {
                return FileFromOtherAppsCached(
                    parcel.readParcelable(FileFromOtherAppsCached::class.java.classLoader)!!,
                    parcel.readString()!!,
                    parcel.readLong()
                )
            }

            override fun newArray(size: Int): Array<FileFromOtherAppsCached?> {
                return arrayOfNulls(size)
            }
        }
    }

}
