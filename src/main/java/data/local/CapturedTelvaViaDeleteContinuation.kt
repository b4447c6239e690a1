/*
 * Looks up a record by id and deletes its front image file and any back image file. Its original
 * file is deleted only when the by-name query returns zero.
 */
package data.local

import java.io.File

internal suspend fun capturedTelvaViaDeleteContinuation(
    localDataSource: CapturedTelvaViaLocalDataSource,
    id: Long,
) {
    // An unknown id returns early, and no file is touched.
    val card = localDataSource.repository.findById(id = id) ?: return
    localDataSource.repository.queryStatusById(id = id)

    File(card.frontImage.filePath).delete()
    card.backImage?.filePath?.let { File(it) }?.delete()

    val fileName = card.frontImage.originalFilePath ?: return
    val queryStatusByName = localDataSource.repository.queryStatusByName(fileName = fileName)

    if (queryStatusByName == 0) {
        File(fileName).delete()
    }
}
