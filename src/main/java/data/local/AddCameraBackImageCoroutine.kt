/*
 * Converts a captured back image into its entity form and inserts it as one card record, keyed by
 * the given id as a Long and the two culture values. The image's own fields and every OCR field
 * are passed to the repository as separate arguments.
 */
package data.local

import app.telvavia.mapper.toEntity
import culture.CultureSet
import com.welrerio.domain.entity.CapturedTelvaViaId
import com.welrerio.domain.entity.CapturedImage

suspend fun CapturedTelvaViaLocalDataSource.addCameraCapturedBackImage(
    image: CapturedImage,
    id: CapturedTelvaViaId,
    culture: CultureSet
) {
    val _entity = image.toEntity()
    // When the entity has no OCR result, each OCR argument, including its id and rotation angle,
    // is passed as null.
    val _r = repository.insertCardRecord(id.toLong(), culture.first, culture.second, _entity.id, _entity.filePath, _entity.imageStatus, _entity.ocrStatus, _entity.ocrResult?.id, _entity.ocrResult?.rotationAngle, _entity.ocrResult?.fullName, _entity.ocrResult?.companyName, _entity.ocrResult?.departmentTitle, _entity.ocrResult?.lastName, _entity.ocrResult?.firstName, _entity.ocrResult?.tel, _entity.ocrResult?.email, _entity.ocrResult?.fax, _entity.ocrResult?.address, _entity.ocrResult?.mobile, _entity.ocrResult?.url)
    // Any returned count other than 1, such as 0, is raised as a RuntimeException instead of
    // returning normally.
    if (_r != 1) throw RuntimeException("repository.insertCardRecord failed")
}
