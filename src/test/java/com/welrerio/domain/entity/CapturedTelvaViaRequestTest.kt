/*
 * Builds captured cards with the CapturedTelvaVia factories from image files written to a
 * TemporaryFolder and checks the body that toRequestBody returns. Scanner cards give a
 * RegisterImageWithoutOcrRequestBody carrying only the CultureSet's set languages, a null memo for
 * blank text and the front image as Base64. Camera cards give a RegisterImageWithOcrRequestBody
 * with one digitization parameter per set language. The image files must exist on disk because the
 * body holds their bytes.
 */
package com.welrerio.domain.entity

import android.util.Base64
import com.welrerio.domain.constant.InputSource
import com.welrerio.domain.constant.JaldeRio
import com.welrerio.domain.constant.OcrStatus
import nl.CultureSet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** How a captured card becomes the registration request sent to the API. */
@RunWith(RobolectricTestRunner::class)
class CapturedTelvaViaRequestTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Writes the bytes to a new file and returns its path; the default three bytes are what the
     * Base64 check below encodes.
     */
    private fun image(name: String, bytes: ByteArray = byteArrayOf(1, 2, 3)): String =
        folder.newFile(name).apply { writeBytes(bytes) }.path

    @Test
    fun scannerCardSendsOnlyItsSetLanguagesAndNoBlankMemo() {
        val card = CapturedTelvaVia.fromScanner(image("front.jpg"), null, CultureSet(JaldeRio.JA_JP), isShared = false)
        assertEquals(CaptureMode.FRONT_SIDE_ONLY, card.mode)
        assertEquals(OcrStatus.None, card.frontImage.ocrStatus)

        // Three spaces count as a blank memo and come out as null.
        val body = card.toRequestBody(null, emptyList(), "   ") as RegisterImageWithoutOcrRequestBody
        assertEquals(listOf(JaldeRio.JA_JP), body.languages)
        assertNull(body.memo)
        assertNull(body.backImage)
        assertFalse(body.telvaViaShareFlag)
        assertEquals(Base64.encodeToString(byteArrayOf(1, 2, 3), Base64.NO_WRAP), body.frontImage.toString())
    }

    @Test
    fun scannerCardWithABackImageIsBothSided() {
        val card = CapturedTelvaVia.fromScanner(image("f.jpg"), image("b.jpg"), CultureSet(JaldeRio.EN_US, JaldeRio.KO_KR), true)
        assertEquals(CaptureMode.BOTH_SIDES, card.mode)
        val body = card.toRequestBody(null, emptyList(), "memo") as RegisterImageWithoutOcrRequestBody
        assertEquals(listOf(JaldeRio.EN_US, JaldeRio.KO_KR), body.languages)
        assertEquals("memo", body.memo)
    }

    @Test
    fun cameraCardAsksDigitizationPerSetLanguage() {
        val front = CapturedImage.newInstance(image("front.jpg"), ImageStatus.CROPPED)
        val back = CapturedImage.newInstance(image("back.jpg"))
        val card = CapturedTelvaVia.fromCamera(front, back, CultureSet(JaldeRio.JA_JP, JaldeRio.EN_US), CaptureMode.BOTH_SIDES, false)
        assertEquals(InputSource.CAMERA, card.source)

        val body = card.toRequestBody(null, emptyList(), "") as RegisterImageWithOcrRequestBody
        assertEquals(listOf(JaldeRio.JA_JP, JaldeRio.EN_US), body.digitizationRequestParameters.map { it.language })
        assertTrue(body.isClipped)

        // Clearing the second language leaves a single digitization parameter.
        val frontOnly = card.copy(secondLanguage = JaldeRio.NOT_SET)
        assertEquals(listOf(JaldeRio.JA_JP), DigitizationRequestParameter.listFrom(frontOnly).map { it.language })
    }

    @Test
    fun cameraCardWithoutAFirstLanguageAsksNothing() {
        val card = CapturedTelvaVia.createAsVirtualCard(
            CapturedImage.newInstance(image("front.jpg")), null, JaldeRio.NOT_SET, CaptureMode.FRONT_SIDE_ONLY
        )
        // With the first language NOT_SET, listFrom returns no parameters at all.
        assertTrue(DigitizationRequestParameter.listFrom(card).isEmpty())
    }
}
