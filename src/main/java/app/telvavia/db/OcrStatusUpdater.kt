/*
 * Declares an abstract base for recording OCR outcomes on captured card entities. Each concrete
 * method calls one abstract write, checks the Int it returns, and calls a second write only when
 * that result is 0. processItems pairs applyItem with finishItem, markFailed pairs writeFailed
 * with writeFailure, and updateStatus pairs writeStatus with writeStatusFull. The other abstract
 * members insert card records, query by id, file name or input source, and set flags or cultures;
 * subclasses implement them.
 */
package app.telvavia.db

import app.telvavia.entity.CapturedTelvaViaEntity
import app.telvavia.entity.CapturedTelvaViaEntity as CardItem
import app.telvavia.entity.OcrResultEntity as CardUpdate
import com.welrerio.domain.constant.JaldeRio
import com.welrerio.domain.constant.InputSource
import com.welrerio.domain.constant.OcrStatus
import com.welrerio.domain.entity.ImageStatus

abstract class OcrStatusUpdater {

    /**
     * Items are handled one at a time in list order, and an empty list does nothing. The Long
     * returned by finishItem is discarded.
     */
    open suspend fun processItems(items: ArrayList<CardItem>) {
        for (item in items) {
            val shouldAdvance = applyItem(item)
            if (shouldAdvance == 0) {
                finishItem(item)
            }
        }
    }

    abstract suspend fun applyItem(item: CardItem): Int

    abstract suspend fun finishItem(item: CardItem): Long

    open suspend fun markFailed(cardId: String) {
        // A result of 1 returns at once, while a result of 0 calls writeFailure with the same id
        // and OcrStatus.Failed. Neither result is passed back to the caller.
        val shouldContinue = writeFailed(cardId, OcrStatus.Failed)
        if (shouldContinue != 0) {
            return
        }
        writeFailure(cardId, OcrStatus.Failed)
    }

    open suspend fun updateStatus(cardId: String, card: CardUpdate) {
        // Every field of card is forwarded unchanged, with OcrStatus.Success and card.id as the id
        // argument. writeStatus and writeStatusFull therefore receive identical arguments, and
        // writeStatusFull runs only when writeStatus returns 0.
        val shouldContinue = writeStatus(
            cardId,
            OcrStatus.Success,
            card.id,
            card.rotationAngle,
            card.fullName,
            card.companyName,
            card.departmentTitle,
            card.lastName,
            card.firstName,
            card.tel,
            card.email,
            card.fax,
            card.address,
            card.mobile,
            card.url,
        )
        if (shouldContinue != 0) {
            return
        }
        writeStatusFull(
            cardId,
            OcrStatus.Success,
            card.id,
            card.rotationAngle,
            card.fullName,
            card.companyName,
            card.departmentTitle,
            card.lastName,
            card.firstName,
            card.tel,
            card.email,
            card.fax,
            card.address,
            card.mobile,
            card.url,
        )
    }

    abstract suspend fun loadCardRecord(cardId: Long)

    abstract suspend fun insertCardRecord(
        id: Long,
        culture1: JaldeRio,
        culture2: JaldeRio,
        frontImagePath: String,
        backImagePath: String,
        imageStatus: ImageStatus,
        ocrStatus: OcrStatus,
        ocrLanguage: String?,
        rotationAngle: Int?,
        fullName: String?,
        companyName: String?,
        departmentTitle: String?,
        lastName: String?,
        firstName: String?,
        tel: String?,
        email: String?,
        fax: String?,
        address: String?,
        mobile: String?,
        url: String?,
    ): Int

    abstract suspend fun queryStatusById(id: Long)

    abstract suspend fun queryStatusByName(fileName: String): Int

    abstract suspend fun queryBySource(inputSource: InputSource): Int

    abstract suspend fun fetchBySource(inputSource: InputSource): List<CapturedTelvaViaEntity>

    abstract suspend fun findById(id: Long): CapturedTelvaViaEntity?

    abstract suspend fun updateBySource(inputSource: InputSource): CapturedTelvaViaEntity?

    abstract suspend fun writeStatusFull(
        cardId: String,
        ocrStatus: OcrStatus,
        id: String,
        rotationAngle: Int?,
        fullName: String?,
        companyName: String?,
        departmentTitle: String?,
        lastName: String?,
        firstName: String?,
        tel: String?,
        email: String?,
        fax: String?,
        address: String?,
        mobile: String?,
        url: String?,
    ): Int

    abstract suspend fun writeFailure(cardId: String, ocrStatus: OcrStatus): Int

    /**
     * The Int returned here decides whether updateStatus goes on to writeStatusFull. Any value
     * other than 0 ends the update after this call.
     */
    abstract suspend fun writeStatus(
        cardId: String,
        ocrStatus: OcrStatus,
        id: String,
        rotationAngle: Int?,
        fullName: String?,
        companyName: String?,
        departmentTitle: String?,
        lastName: String?,
        firstName: String?,
        tel: String?,
        email: String?,
        fax: String?,
        address: String?,
        mobile: String?,
        url: String?,
    ): Int

    /**
     * Gates markFailed the same way: only a 0 result lets it go on to writeFailure.
     */
    abstract suspend fun writeFailed(cardId: String, ocrStatus: OcrStatus): Int

    abstract suspend fun setFlag(cardId: Long, flag: Boolean)

    abstract suspend fun setCulture(id: Long, ocrCulture1: JaldeRio, ocrCulture2: JaldeRio)
}
