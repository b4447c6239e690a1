package com.welrerio.domain.entity

import com.welrerio.domain.constant.JaldeRio
import com.welrerio.domain.constant.InputSource
import com.welrerio.domain.constant.OcrStatus
import nl.CultureSet
import java.io.Serializable

/**
 * 撮影した名刺の情報を表現するエンティティ。
 *
 * @property frontImage 表面画像（必須）
 * @property backImage 裏面画像（任意）
 * @property firstLanguage 第一言語
 * @property secondLanguage 第二言語
 * @property mode 撮影モード
 * @property source 撮影経路
 * @property isShared 個人名刺かどうかのフラグ（true:個人名刺 false:個人名刺ではない=共有名刺 or 自分の名刺）
 * @property id ID（指定なしの時は0）
 */
data class CapturedTelvaVia(
    val frontImage: CapturedImage,
    val backImage: CapturedImage?,
    val firstLanguage: JaldeRio,
    val secondLanguage: JaldeRio,
    val mode: CaptureMode,
    val source: InputSource,
    val isShared: Boolean,
    val id: Long = 0L,
) : Serializable {

    companion object {

        /**
         * 仮想名刺を生成する。
         * @param frontImage 表側画像
         * @param backImage 裏側画像
         * @param language 仮想名刺の言語
         * @param mode モード
         */
        fun createAsVirtualCard(
            frontImage: CapturedImage,
            backImage: CapturedImage?,
            language: JaldeRio,
            mode: CaptureMode,
        ): CapturedTelvaVia {
            // A virtual card always gets its single language as the first language, NOT_SET as the
            // second, CAMERA as the source, isShared true and the default id 0.
            return CapturedTelvaVia(
                frontImage,
                backImage,
                language,
                JaldeRio.NOT_SET,
                mode,
                InputSource.CAMERA,
                isShared = true
            )
        }

        /**
         * カメラ撮影した画像から名刺実体を生成する。
         * @param frontImage 表面画像
         * @param backImage 裏面画像
         * @param languages 名刺言語セット
         * @param mode 撮影モード
         * @param isShared 個人名刺か否か
         */
        fun fromCamera(
            frontImage: CapturedImage,
            backImage: CapturedImage?,
            languages: CultureSet,
            mode: CaptureMode,
            isShared: Boolean,
            id: Long = 0L
        ): CapturedTelvaVia {
            // When no id is passed it stays 0, which the class treats as unspecified. The first
            // and second entries of the language set map directly to the first and second
            // language.
            return CapturedTelvaVia(
                frontImage = frontImage,
                backImage = backImage,
                firstLanguage = languages.first,
                secondLanguage = languages.second,
                mode = mode,
                source = InputSource.CAMERA,
                isShared = isShared,
                id = id
            )
        }

        /**
         * スキャナで取り込んだ画像から、名刺実体を生成する。
         * @param frontImagePath 表面画像ファイルパス
         * @param backImagePath 裏面画像ファイルパス
         * @param languages 名刺言語セット
         * @param isShared 個人名刺か否か
         */
        fun fromScanner(
            frontImagePath: String,
            backImagePath: String?,
            languages: CultureSet,
            isShared: Boolean,
            id: Long = 0L
        ): CapturedTelvaVia {
            // Scanner images are registered as already CROPPED with OCR status None, rather than
            // the factory defaults of ALL and Processing.
            val front = CapturedImage.newInstance(
                frontImagePath,
                ImageStatus.CROPPED,
                OcrStatus.None
            )
            val back = backImagePath?.let {
                CapturedImage.newInstance(
                    it,
                    ImageStatus.CROPPED,
                    OcrStatus.None
                )
            }
            // The mode depends only on whether a back path was given. A null path gives
            // FRONT_SIDE_ONLY, and any non-null path, even an empty one, gives BOTH_SIDES.
            val mode = if (backImagePath == null) CaptureMode.FRONT_SIDE_ONLY else CaptureMode.BOTH_SIDES
            return CapturedTelvaVia(
                frontImage = front,
                backImage = back,
                firstLanguage = languages.first,
                secondLanguage = languages.second,
                mode = mode,
                source = InputSource.SCANNER,
                isShared = isShared,
                id = id
            )
        }
    }
}
