package cyletix.flux

import app.analytics.event.ButtonTapEvent
import com.welrerio.domain.constant.OcrStatus
import com.welrerio.domain.entity.CaptureMode
import com.welrerio.domain.entity.CapturedTelvaVia
import com.welrerio.domain.entity.CropSettings
import com.welrerio.domain.entity.ImageStatus

class TrackOnRegisterButtonClickContinuation(
    private val creator: SendCapturedTelvaViaActionCreator,
    private val cards: ArrayList<CapturedTelvaVia>
) {
    suspend fun track() {
        // Fetched once, before counting, so every card is compared with the same account language.
        val account = creator.meLocalDataSource.getJaldeRioSource().loadCultureSet()
        // Counts every card whose first language differs from the account language, including
        // cards whose first language is unspecified.
        val registeredDifferentLangCardCount: Int = cards.count { !(it.firstLanguage == account.jaldeRio) }
        // The four mode and status buckets are exclusive, but a card with another mode or status
        // falls in none, so they need not add up to cardCount.
        val croppedBothCount: Int = cards.count { card -> card.mode == CaptureMode.BOTH_SIDES && card.frontImage.imageStatus == ImageStatus.CROPPED }
        val croppedFrontCount: Int = cards.count { card -> card.mode == CaptureMode.FRONT_SIDE_ONLY && card.frontImage.imageStatus == ImageStatus.CROPPED }
        val allBothCount: Int = cards.count { card -> card.mode == CaptureMode.BOTH_SIDES && card.frontImage.imageStatus == ImageStatus.ALL }
        val allFrontCount: Int = cards.count { card -> card.mode == CaptureMode.FRONT_SIDE_ONLY && card.frontImage.imageStatus == ImageStatus.ALL }
        // A card counts only when both its languages are specified.
        val bicardCount: Int = cards.count { card -> card.firstLanguage.isEnabled() && card.secondLanguage.isEnabled() }
        val originalCount: Int = cards.count {
            val cropSettings = it.frontImage.cropSettings
            // Counts original-image use both when cropping is disabled and when cropping is
            // enabled with the original kept.
            cropSettings is CropSettings.Disabled.OriginalImageOnly || (cropSettings is CropSettings.Enabled && cropSettings.useOriginalImage)
        }
        // With no cards every count is 0 and ocrPending is false, since any() on an empty list is
        // false.
        val captureEvent = ButtonTapEvent.SendOnSnapResult(
            isSetExchangeDate = creator.capturedTelvaViaRepository.captureDate!=null,
            cultureChangeCount = registeredDifferentLangCardCount,
            isCheckedCreateReport = creator.capturedTelvaViaRepository.isProcessing,
            isContainsMemo = creator.capturedTelvaViaRepository.lastMessage.isNotBlank(),
            tagCount = creator.capturedTelvaViaRepository.pendingResult.size,
            scannedCardCount = cards.size,
            isUsedSmartCapture = cards.any { it.frontImage.ocrStatus != OcrStatus.None },
            automaticBothSidesCount = croppedBothCount,
            automaticOneSideCount = croppedFrontCount,
            manualBothSidesCount = allBothCount,
            manualOneSideCount = allFrontCount,
            multipleLanguagesSetCount = bicardCount,
            skippedAutoAdjustCount = originalCount
        )
        creator.toaster.track(captureEvent)

    }

}
