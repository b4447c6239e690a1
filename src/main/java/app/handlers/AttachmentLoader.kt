/*
 * Reads a content URI through a ContentResolver on the IO dispatcher, either to report its size or
 * to upload it. getFileSize and upload both open their stream through openInputStream, which uses
 * the first stream type the provider reports. upload loads the whole file into memory, computes
 * its MD5 as lowercase hex, and hands the bytes, name and hash to the contact repository.
 */
package app.handlers

import android.content.ContentResolver
import android.net.Uri
import app.repository.ContactRepository
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.security.MessageDigest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AttachmentLoader(val contactRepository: ContactRepository) {

    /**
     * The size is what available() reports on a freshly opened stream, so it is limited to the Int
     * range.
     */
    suspend fun getFileSize(contentResolver: ContentResolver, uri: Uri): Long {
        val length: Int? = withContext(Dispatchers.IO) {
            openInputStream(contentResolver, uri)?.use { it.available() }
        }
        // null means the provider returned no descriptor; -1 is rejected too, and both throw
        // IllegalStateException.
        if (length == null || length == -1) {
            throw IllegalStateException("invalid fileSize")
        }
        return length.toLong()
    }

    suspend fun upload(
        contentResolver: ContentResolver,
        allowReadCache: Boolean,
        fileName: String,
        uri: Uri
    ): Any? {
        val fileData: ByteArray = withContext(Dispatchers.IO) {
            val stream = openInputStream(contentResolver, uri) ?: throw FileNotFoundException()
            stream.use { it.readBytes() }
        }
        val md: MessageDigest = MessageDigest.getInstance("MD5")
        md.update(fileData)
        val sb = StringBuffer()
        val digest: ByteArray = md.digest()
        // %02x formats each byte as two lowercase hex digits, negatives as unsigned, so 10 gives
        // "0a" and -1 gives "ff"; the 16 MD5 bytes give 32 characters.
        for (hex in digest) {
            sb.append(String.format("%02x", hex))
        }
        val hashText: String = sb.toString()
        return contactRepository.uploadContactImage(fileData, fileName, hashText)
    }

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun openInputStream(contentResolver: ContentResolver, uri: Uri): FileInputStream? {
            // A null or empty type list ends in FileNotFoundException; otherwise types[0] is
            // opened, and a null descriptor yields null.
            val types: Array<String>? = contentResolver.getStreamTypes(uri, "*/*")
            if (types != null && types.isNotEmpty()) {
                return contentResolver.openTypedAssetFileDescriptor(uri, types[0], null)?.createInputStream()
            }
            throw FileNotFoundException()
        }
    }
}
