package data.local

import app.culture.CultureSet
import app.data.ListUtils
import com.welrerio.domain.entity.CapturedTelvaViaId
import com.welrerio.domain.entity.CapturedImage

suspend fun CapturedTelvaViaLocalDataSource.addCameraCapturedBackImage(
    image: CapturedImage,
    id: CapturedTelvaViaId,
    culture: CultureSet
) {
    val _entity = ListUtils.toCapturedImageEntity(image)
    // When ocrResult is null, every OCR column is passed as null.
    val _r = dao.addBackImage(id.toLong(), culture.jaldeRio, culture.secondaryCulture, _entity.id, _entity.filePath, _entity.imageStatus, _entity.ocrStatus, _entity.ocrResult?.id, _entity.ocrResult?.rotationAngle, _entity.ocrResult?.fullName, _entity.ocrResult?.companyName, _entity.ocrResult?.departmentTitle, _entity.ocrResult?.lastName, _entity.ocrResult?.firstName, _entity.ocrResult?.tel, _entity.ocrResult?.email, _entity.ocrResult?.fax, _entity.ocrResult?.address, _entity.ocrResult?.mobile, _entity.ocrResult?.url)
    // Exactly one row must change; any other count, including zero, throws.
    if (_r != 1) throw RuntimeException("dao.addBackImage failed")
}
