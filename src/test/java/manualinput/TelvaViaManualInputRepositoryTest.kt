/*
 * Runs the manual-input vCard repository against a locally started backend, signed in with a token
 * freshly issued for a new account, and checks both the fields it returns and the files it
 * refuses. Each test gets a new server in setUp and stops it in tearDown, so no table contents
 * carry over between tests. Files are passed in through a small SharedFile implementation whose
 * name, bytes and reported size can be set independently, which lets the refusal test claim a size
 * that the bytes do not have.
 */
package manualinput

import android.os.Parcel
import api.BizCardsApi
import api.testRetrofit
import app.zalnotor.ImportSource
import app.zalnotor.SharedFile
import backend.BackendServer
import com.welrerio.repository.manualinput.FileSizeTooLargeException
import com.welrerio.repository.manualinput.UnsupportedFileExtensionException
import exception.FileReadException
import java.io.IOException
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A vCard picked for manual input: checked by name and size, then read into card fields by the server. */
@RunWith(RobolectricTestRunner::class)
class TelvaViaManualInputRepositoryTest {
    private lateinit var backend: BackendServer
    private lateinit var repository: TelvaViaManualInputRepositoryImpl

    /**
     * Reported size falls back from the explicit size to the byte count to zero. A null byte array
     * makes readBytes throw IOException, which is how an unreadable file is produced. The Parcel
     * methods are no-ops, and nothing here parcels the file.
     */
    private class File(override val fileName: String?, private val bytes: ByteArray?, size: Long? = null) : SharedFile {
        override val sizeInBytes: Long = size ?: bytes?.size?.toLong() ?: 0L
        override fun readBytes(): ByteArray = bytes ?: throw IOException("gone")
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = Unit
    }

    /**
     * runBlocking rethrows whatever the suspend parse throws, so the exception reaches
     * assertThrows directly.
     */
    private fun parse(file: File) = runBlocking { repository.parseVCard(ImportSource.VCardForManualInput(file)) }

    @Before
    fun setUp() {
        backend = BackendServer.start()
        val token = backend.store.issueToken(backend.store.addAccount("taro@example.com", "secret-1", "Taro").userId)
        repository = TelvaViaManualInputRepositoryImpl(testRetrofit(token).create(BizCardsApi::class.java))
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun aVCardFileBecomesTheCardsFields() {
        val vcf = "BEGIN:VCARD\r\nVERSION:3.0\r\nN:Yamada;Hanako;;;\r\nORG:Acme Trading;Sales\r\nTITLE:Manager\r\n" +
            "TEL;TYPE=WORK:03-1234-5678\r\nTEL;TYPE=CELL:090-1111-2222\r\nEMAIL:hanako@example.com\r\nEND:VCARD\r\n"
        val card = parse(File("hanako.vcf", vcf.toByteArray()))
        assertEquals(listOf("Yamada", "Hanako", "Acme Trading", "Sales", "Manager"),
            listOf(card.lastName, card.firstName, card.companyName, card.departmentName, card.title))
        assertEquals(listOf("03-1234-5678", "090-1111-2222", "hanako@example.com"), listOf(card.tel, card.mobile, card.email))
    }

    @Test
    fun onlyVcfFilesUpToTenMebibytesThatCanBeReadAreSent() {
        assertThrows(UnsupportedFileExtensionException::class.java) { parse(File("card.txt", ByteArray(1))) }
        // A null file name is refused as an unsupported extension, like a wrong one.
        assertThrows(UnsupportedFileExtensionException::class.java) { parse(File(null, ByteArray(1))) }
        // 10_485_761 is one byte over 10 × 1024 × 1024 = 10_485_760. The actual content is a
        // single byte, so the refusal comes from the reported size, not from what was read.
        assertThrows(FileSizeTooLargeException::class.java) { parse(File("big.vcf", ByteArray(1), 10_485_761L)) }
        // Exactly 10_485_760 passes the size check, so this failure comes from readBytes throwing.
        // The IOException reaches the caller as FileReadException.
        assertThrows(FileReadException::class.java) { parse(File("gone.vcf", null, 10_485_760L)) }
    }
}
