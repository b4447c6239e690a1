/*
 * Holds one captured image as a serializable value: the filtered image path, an optional original
 * path, crop settings, trimming status, OCR progress and result, and a random UUID string as id.
 * The selectedFilePath getter chooses the path in use: the original when
 * cropSettings.useOriginalImage() is true, throwing IllegalArgumentException if originalFilePath
 * is null, otherwise filePath.
 */
package com.welrerio.domain.entity

import com.welrerio.domain.constant.OcrStatus
import java.io.Serializable
import java.util.UUID

/**
 * @property filePath フィルタを適用した後の画像のパス
 * @property originalFilePath 原本画像のパス
 * @property cropSettings 利用する画像データの設定
 * @property imageStatus トリミング済かどうかのステータス 指定なしの時はALL
 * @property ocrStatus OCRの処理状況 指定なしの時はProcessing
 * @property ocrResult 外部のOCRエンジンからの結果保持値
 * @property id ID
 */
data class CapturedImage(
    val filePath: String,
    val originalFilePath: String?,
    val cropSettings: CropSettings = CropSettings.Disabled.CroppedImageOnly,
    val imageStatus: ImageStatus = ImageStatus.ALL,
    val ocrStatus: OcrStatus = OcrStatus.Processing,
    val ocrResult: OcrResult? = null,
    val id: String = UUID.randomUUID().toString()
) : Serializable {

    /**
     * The factory puts filePath first as its only required parameter, and its defaults match the
     * constructor's, with originalFilePath defaulting to null.
     */
    companion object {
        /**
         * 画像登録用ファクトリ。
         * 利用している場所で値がかぶるパラメータを共通の初期値として設定する。
         */
        fun newInstance(
            filePath: String,
            imageStatus: ImageStatus = ImageStatus.ALL,
            ocrStatus: OcrStatus = OcrStatus.Processing,
            ocrResult: OcrResult? = null,
            originalFilePath: String? = null,
            cropSettings: CropSettings = CropSettings.Disabled.CroppedImageOnly,
        ): CapturedImage {
            // Each call makes a new UUID id, whereas copy() keeps the existing id, so a copy still
            // refers to the same image.
            return CapturedImage(
                filePath = filePath,
                originalFilePath = originalFilePath,
                cropSettings = cropSettings,
                imageStatus = imageStatus,
                ocrStatus = ocrStatus,
                ocrResult = ocrResult,
                id = UUID.randomUUID().toString()
            )
        }
    }

    /**
     * 場合によって利用する撮影画像が異なる仕様のため、利用する画像側をselectedFilePathプロパティにする。
     * 利用する画像の変更には[cropSettings]を変更してコピーする。
     */
    val selectedFilePath: String
        get() = if (cropSettings.useOriginalImage()) requireNotNull(originalFilePath) else filePath
}
