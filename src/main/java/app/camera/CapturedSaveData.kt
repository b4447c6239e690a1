/*
 * Holds the bitmaps to save together with their image status.
 */
package app.camera

import android.graphics.Bitmap
import com.welrerio.domain.entity.ImageStatus

data class CapturedSaveData(
    val imageStatus: ImageStatus,
    val bitmaps: List<Bitmap>,
)
