package app.telvavia.mapper

import app.telvavia.entity.CapturedImageEntity
import app.telvavia.entity.CapturedTelvaViaEntity
import app.telvavia.entity.OcrResultEntity
import com.welrerio.domain.entity.CapturedImage
import com.welrerio.domain.entity.CapturedTelvaVia
import com.welrerio.domain.entity.OcrResult

/** A captured card as the CapturedTelvaVia table keeps it (the crop settings are not stored). */
fun CapturedTelvaVia.toEntity(): CapturedTelvaViaEntity = CapturedTelvaViaEntity(
    frontImage.toEntity(), backImage?.toEntity(), firstLanguage, secondLanguage, mode, source, isShared, id,
)

fun CapturedImage.toEntity(): CapturedImageEntity =
    CapturedImageEntity(id, filePath, originalFilePath, imageStatus, ocrStatus, ocrResult?.toEntity())

fun OcrResult.toEntity(): OcrResultEntity = OcrResultEntity(
    id, rotationAngle, fullName, companyName, departmentTitle, lastName, firstName, tel, email, fax, address, mobile, url,
)

/** A stored captured card back as the domain card (crop settings are not stored: the default). */
fun CapturedTelvaViaEntity.toCapturedBizCard(): CapturedTelvaVia = CapturedTelvaVia(
    frontImage.toCapturedImage(), backImage?.toCapturedImage(), firstLanguage, secondLanguage, mode, source, isShared, id,
)

fun CapturedImageEntity.toCapturedImage(): CapturedImage = CapturedImage(
    filePath, originalFilePath, imageStatus = imageStatus, ocrStatus = ocrStatus, ocrResult = ocrResult?.toOcrResult(), id = id,
)

fun OcrResultEntity.toOcrResult(): OcrResult = OcrResult(
    id, rotationAngle, fullName, companyName, departmentTitle, lastName, firstName, tel, email, fax, address, mobile, url,
)
