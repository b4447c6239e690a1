package app.telvavia.entity

import com.welrerio.domain.constant.JaldeRio
import com.welrerio.domain.constant.InputSource
import com.welrerio.domain.entity.CaptureMode

/**
 * Captured business card with its front and optional back image.
 */
data class CapturedTelvaViaEntity(
    @JvmField val frontImage: CapturedImageEntity,
    @JvmField val backImage: CapturedImageEntity?,
    @JvmField val firstLanguage: JaldeRio,
    @JvmField val secondLanguage: JaldeRio,
    @JvmField val mode: CaptureMode,
    @JvmField val source: InputSource,
    @JvmField val isShared: Boolean,
    @JvmField val id: Long,
)
