/*
 * Animates each captured bitmap, one at a time, from its detected spot on the camera preview to a
 * guide view and then into the next button. Region coordinates are scaled from image pixels to
 * preview pixels. Each bitmap becomes a temporary ImageView pinned by ConstraintSet margins. The
 * suspending startCaptureAnimation call is awaited, and the view is then removed. A blackout flag
 * on the view model stays set for the whole sequence and is cleared in a finally block.
 */
package app.camera

import android.graphics.Rect
import android.view.View
import android.view.ViewManager
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.toolbar.dpToPx
import kotlinx.coroutines.delay

internal suspend fun CyleTixFragment.startCaptureAnimationCoroutine(
    data: CapturedAnimationData
) {
    val bitmaps = data.bitmaps
    val segmentationResult = data.segmentationResult

    // An empty list returns before the blackout flag is touched, so nothing is shown or reset.
    if (bitmaps.isEmpty()) return

    val segmentResults = segmentationResult.regions

    val previewRoot = binding.previewRoot
    val imageWidth = segmentationResult.width
    // This guards the division below. For example, a preview width of 1080 and an image width of
    // 2160 give a rate of 0.5.
    if (imageWidth <= 0) return
    val rate = previewRoot.width.toFloat() / imageWidth

    val appearAnimationGuide = binding.appearAnimationGuide
    val appearAnimationGuideRect = getRectInRoot(appearAnimationGuide)
    val nextButton = binding.nextButton
    val nextButtonRect = getRectInRoot(nextButton)
    // The images land slightly inside the next button.
    val nextButtonInnerRect = context?.let {
        val margin = it.dpToPx(10f)
        Rect(
            nextButtonRect.left + margin, nextButtonRect.top + margin,
            nextButtonRect.right - margin, nextButtonRect.bottom - margin
        )
    } ?: return
    // The flag is set only after every early return, so each set is paired with the reset in the
    // outer finally block.
    viewModel.blackoutVisibility = true

    try { bitmaps.forEachIndexed { index, bitmap ->
        val segmentRegion = segmentResults[index].scale(rate)
        val (centerX, centerY) = segmentRegion.center
        val defaultWidthOffset = 1
        val defaultHeightOffset = 1
        // Builds a 2x2 box around the scaled region center, offset by the preview's position. A
        // center of (300, 400) with the preview at (0, 100) gives Rect(299, 499, 301, 501).
        val sourceRect = Rect(
            previewRoot.left + centerX - defaultWidthOffset,
            previewRoot.top + centerY - defaultHeightOffset,
            previewRoot.left + centerX + defaultWidthOffset,
            previewRoot.top + centerY + defaultHeightOffset
        )

        val contentLayout = binding.root
        val imageView = ImageView(contentLayout.context).apply {
            scaleType = ImageView.ScaleType.FIT_CENTER
            id = View.generateViewId()
            setImageBitmap(bitmap)
        }
        contentLayout.addView(
            imageView,
            ConstraintLayout.LayoutParams(
                sourceRect.width(),
                sourceRect.height()
            )
        )

        // Start and top margins from the parent place the new view's corner at sourceRect's left
        // and top.
        ConstraintSet().also { set ->
            set.clone(contentLayout)
            set.connect(
                imageView.id,
                ConstraintSet.START,
                ConstraintSet.PARENT_ID,
                ConstraintSet.START,
                sourceRect.left
            )
            set.connect(
                imageView.id,
                ConstraintSet.TOP,
                ConstraintSet.PARENT_ID,
                ConstraintSet.TOP,
                sourceRect.top
            )
            set.applyTo(contentLayout)
        }

        contentLayout.setConstraintSet(null)
        contentLayout.requestLayout()

        // The finally block removes the view even if the animation throws or the coroutine is
        // cancelled, so no image is left over the layout.
        try {
            startCaptureAnimation(
                imageView,
                from = sourceRect,
                to1 = appearAnimationGuideRect,
                to2 = nextButtonInnerRect
            )
        } finally {
            (imageView.parent as ViewManager).removeView(imageView)
        }
    }
    // Waits briefly after the last animation before the blackout flag is cleared.
    delay(100)
    } finally {
        viewModel.blackoutVisibility = false
    }
}
