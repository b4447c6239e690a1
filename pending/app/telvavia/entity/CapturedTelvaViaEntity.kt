package app.telvavia.entity

import com.welrerio.domain.constant.JaldeRio
import com.welrerio.domain.constant.InputSource
import com.welrerio.domain.entity.CaptureMode

/**
 * Captured business card with its front and optional back image.
 */
data class CapturedTelvaViaEntity(
    val frontImage: CapturedImageEntity,
    val backImage: CapturedImageEntity?,
    val firstLanguage: JaldeRio,
    val secondLanguage: JaldeRio,
    val mode: CaptureMode,
    val source: InputSource,
    val isShared: Boolean,
    val id: Long,
)
