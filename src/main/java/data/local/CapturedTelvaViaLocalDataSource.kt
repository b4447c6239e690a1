package data.local

import app.telvavia.db.OcrStatusUpdater
import com.welrerio.domain.constant.InputSource
import com.welrerio.domain.entity.CaptureMode
import com.welrerio.domain.entity.CapturedImage
import com.welrerio.domain.entity.CapturedTelvaViaId
import com.welrerio.domain.entity.CapturedTelvaVia
import com.welrerio.domain.entity.OcrResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import culture.CultureSet

/**
 * Exposes its repository to the actions; each method builds one action bound to this source and
 * runs it on Dispatchers.IO.
 */
class CapturedTelvaViaLocalDataSource(
    val repository: OcrStatusUpdater
) {
    suspend fun storeCapturedTelvaVia(image: CapturedImage, mode: CaptureMode, cultureSet: CultureSet) =
        withContext(Dispatchers.IO) { StoreCapturedTelvaViaAction(this@CapturedTelvaViaLocalDataSource, mode, image, cultureSet).invoke() }

    /**
     * The number of captured cards from the given input source that wait to be registered.
     */
    suspend fun clearBySource(source: InputSource) =
        withContext(Dispatchers.IO) { DeleteCapturedTelvaviaAction(this@CapturedTelvaViaLocalDataSource, source).invoke()  }

    suspend fun observeBySource(source: InputSource) =
        withContext(Dispatchers.IO) { ObserveCapturedTelvaViaAction(this@CapturedTelvaViaLocalDataSource, source).invoke()  }

    /** Deletes the captured card and its image files (the original too, once no other card uses it). */
    suspend fun deleteCapturedTelvaVia(id: Long) =
        withContext(Dispatchers.IO) { capturedTelvaViaDeleteContinuation(this@CapturedTelvaViaLocalDataSource, id) }

    /** Adds the back image to the captured card, with the languages to read it in. */
    suspend fun storeBackImage(image: CapturedImage, id: CapturedTelvaViaId, cultureSet: CultureSet) =
        withContext(Dispatchers.IO) { addCameraCapturedBackImage(image, id, cultureSet) }

    /** Removes the captured card's back image (its file and its columns). */
    suspend fun deleteBackImage(id: Long) =
        withContext(Dispatchers.IO) { DeleteBackAction(this@CapturedTelvaViaLocalDataSource, id).invoke() }

    /** Stores the scanned cards, updating a card's row where it exists and inserting it otherwise. */
    suspend fun storeAll(cards: List<CapturedTelvaVia>) =
        withContext(Dispatchers.IO) { StoreCapturedCardsCoroutine(this@CapturedTelvaViaLocalDataSource, ArrayList(cards)) }

    /** Sets the two languages the captured card is read in. */
    suspend fun updateLanguages(id: Long, languages: CultureSet) =
        withContext(Dispatchers.IO) { UpdateLanguagesAction(this@CapturedTelvaViaLocalDataSource, id, languages).invoke() }

    /** Sets whether the captured card is shared. */
    suspend fun updateShared(id: Long, shared: Boolean) =
        withContext(Dispatchers.IO) { UpdateIsSharedCoroutine(this@CapturedTelvaViaLocalDataSource, id, shared) }

    /** The newest captured card from the source (the highest id), or null when there is none. */
    suspend fun findLatestCapturedTelvaVia(source: InputSource) =
        withContext(Dispatchers.IO) { repository.updateBySource(source) }

    /** Stores the text read from the captured image and marks its reading done. */
    suspend fun updateOcrResult(id: String, result: OcrResult) =
        withContext(Dispatchers.IO) { MarkCapturedTelvaViaOcrSucceededJob(this@CapturedTelvaViaLocalDataSource, id, result).execute() }

    /** Marks the captured image's reading as failed. */
    suspend fun updateOcrFailed(id: String) =
        withContext(Dispatchers.IO) { MarkCapturedTelvaViaOcrFailedJob(this@CapturedTelvaViaLocalDataSource, id).execute() }
}
