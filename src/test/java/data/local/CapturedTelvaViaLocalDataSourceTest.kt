/*
 * Runs CapturedTelvaViaLocalDataSource against the real Room database from LocalDatabaseProvision.
 * It covers camera and scanner captures, adding and removing a back image, changing languages and
 * sharing, and deleting a card. Results are checked both through the data source and through its
 * repository's findById and fetchBySource. JUnit builds a new instance, and so a new database, for
 * each test, and close() shuts that database and deletes its file so no rows carry into the next
 * test.
 */
package data.local

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.welrerio.domain.constant.InputSource
import com.welrerio.domain.constant.JaldeRio
import com.welrerio.domain.entity.CaptureMode
import com.welrerio.domain.entity.CapturedImage
import com.welrerio.domain.entity.CapturedTelvaVia
import com.welrerio.domain.entity.CapturedTelvaViaId
import com.welrerio.domain.entity.ImageStatus
import culture.CultureSet
import java.io.File
import data.LocalDatabaseProvision
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Cards captured by the camera wait in the Room table until registered; the capture screens count them per source. */
@RunWith(RobolectricTestRunner::class)
class CapturedTelvaViaLocalDataSourceTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val database = LocalDatabaseProvision.provideDatabase(context)
    private val captured = CapturedTelvaViaLocalDataSource(LocalDatabaseProvision.provideCapturedTelvaViaDao(database))

    @After
    fun close() {
        database.close()
        context.deleteDatabase(LocalDatabaseProvision.DATABASE_NAME)
    }

    @Test
    fun aCapturedCardIsStoredWithItsIdAndCountedUnderItsSource() = runBlocking {
        // With no rows stored yet, observeBySource reports false for the camera source.
        assertFalse(captured.observeBySource(InputSource.CAMERA))
        val first = captured.storeCapturedTelvaVia(
            CapturedImage.newInstance("/cards/front-1.jpg", ImageStatus.CROPPED, originalFilePath = "/cards/raw-1.jpg"),
            CaptureMode.FRONT_SIDE_ONLY, CultureSet(JaldeRio.JA_JP, JaldeRio.EN_US),
        )
        val second = captured.storeCapturedTelvaVia(
            CapturedImage.newInstance("/cards/front-2.jpg"), CaptureMode.BOTH_SIDES, CultureSet(JaldeRio.JA_JP),
        )
        assertTrue(first.id > 0)
        // The later capture gets the larger id, so ids rise in the order cards are stored.
        assertTrue(second.id > first.id)
        // clearBySource returns 2 for CAMERA and 0 for SCANNER here. Afterwards, observeBySource
        // still reports rows for CAMERA.
        assertEquals(2, captured.clearBySource(InputSource.CAMERA))
        assertEquals(0, captured.clearBySource(InputSource.SCANNER))
        assertTrue(captured.observeBySource(InputSource.CAMERA))
        assertFalse(captured.observeBySource(InputSource.SCANNER))

        val stored = captured.repository.findById(first.id)!!
        assertEquals("/cards/raw-1.jpg", stored.frontImage.originalFilePath)
        // The second entry of the CultureSet passed at store time becomes the card's second
        // language.
        assertEquals(JaldeRio.EN_US, stored.secondLanguage)
    }

    /**
     * Writes a real file, whose content is just its own name, into the app's files directory. This
     * lets the test check that deletes also remove the file from disk.
     */
    private fun file(name: String) = File(context.filesDir, name).apply { writeText(name) }

    @Test
    fun theBackImageIsAddedAndRemovedAndTheCardDeletedWithItsFiles() = runBlocking {
        val front = file("front.jpg")
        val original = file("original.jpg")
        val back = file("back.jpg")
        val card = captured.storeCapturedTelvaVia(
            CapturedImage.newInstance(front.path, originalFilePath = original.path), CaptureMode.BOTH_SIDES, CultureSet(JaldeRio.JA_JP),
        )
        // Adding the back image also replaces the card's languages with the given set, so KO_KR
        // becomes the first language.
        captured.storeBackImage(CapturedImage.newInstance(back.path), CapturedTelvaViaId(card.id), CultureSet(JaldeRio.KO_KR, JaldeRio.EN_US))
        val withBack = captured.repository.findById(card.id)!!
        assertEquals(back.path, withBack.backImage!!.filePath)
        assertEquals(JaldeRio.KO_KR, withBack.firstLanguage)

        captured.deleteBackImage(card.id)
        assertNull(captured.repository.findById(card.id)!!.backImage)
        // Deleting the back image clears the row's reference and also deletes the file on disk.
        assertFalse(back.exists())

        captured.deleteCapturedTelvaVia(card.id)
        assertNull(captured.repository.findById(card.id))
        // Deleting the card removes its row along with both the front file and the original image
        // file.
        assertFalse(front.exists())
        assertFalse(original.exists())
    }

    @Test
    fun scannedCardsAreStoredTogetherAndTheirLanguagesAndSharingChanged() = runBlocking {
        captured.storeAll(listOf(
            CapturedTelvaVia.fromScanner("/scan/1-front.jpg", "/scan/1-back.jpg", CultureSet(JaldeRio.JA_JP), true),
            CapturedTelvaVia.fromScanner("/scan/2-front.jpg", null, CultureSet(JaldeRio.JA_JP), true),
        ))
        // Both scanner cards, stored in one storeAll call, are counted under the SCANNER source.
        assertEquals(2, captured.clearBySource(InputSource.SCANNER))
        // The assertion below expects the first fetched scanner card to be the one stored first,
        // together with its back image.
        val first = captured.repository.fetchBySource(InputSource.SCANNER).first()
        assertEquals("/scan/1-back.jpg", first.backImage!!.filePath)

        captured.updateLanguages(first.id, CultureSet(JaldeRio.ZH_CN, JaldeRio.EN_US))
        // The change is read back below, where isShared must be false.
        captured.updateShared(first.id, false)
        val updated = captured.repository.findById(first.id)!!
        assertEquals(JaldeRio.ZH_CN, updated.firstLanguage)
        assertEquals(JaldeRio.EN_US, updated.secondLanguage)
        assertFalse(updated.isShared)
    }
}
