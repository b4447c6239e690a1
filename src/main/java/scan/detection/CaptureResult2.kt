/*
 * Represents a capture outcome: a manual bitmap, an automatic frame with its segmentation, or a
 * failure with an optional cause.
 */
package scan.detection

import android.graphics.Bitmap
import c3.LazyFactory


sealed class CaptureResult2 {

    data class ManualResult(val bitmap: Bitmap) : CaptureResult2() {
        override fun toString() = "Manual(bitmap=$bitmap)"
    }

    data class AutoResult(val capturedImage: RawImage<Any>,
                     val result: SegmentationResult) : CaptureResult2() {

        /**
         * Renders once, on first access, at 500 pixels wide with the regions rescaled to match;
         * the !! throws if the bytes are too few.
         */
        val lazyThumbnail: Lazy<Bitmap> = LazyFactory.d {
                capturedImage.render(result.scaleTo(width = 500), 500)!!
            }

        override fun toString() = "Auto(capturedImage=$capturedImage, result=$result)"
    }

    data class FailedResult(
        val throwable: Throwable? = null,
    ) : CaptureResult2() {
        override fun toString() = "Failed(throwable=$throwable)"
    }


}
