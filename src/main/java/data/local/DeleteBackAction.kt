package data.local

import java.io.File

class DeleteBackAction(
    private val source: CapturedTelvaViaLocalDataSource,
    private val cardId: Long,
) {
    // Returns null when the card or its back image is missing
    suspend operator fun invoke(): Unit? {
        val readModule = source.repository
        val card = readModule.findById(cardId) ?: return null
        val backImage = card.backImage?.filePath ?: return null
        val backImageFile = File(backImage)
        // Unit is still returned when the delete fails; the record is reloaded only after a
        // successful delete.
        if (backImageFile.delete()) {
            readModule.loadCardRecord(cardId)
        }
        return Unit
    }
}
