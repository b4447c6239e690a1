/*
 * For each page bitmap in captureData, draws a blue-tinted copy, wraps it in a 40%-opaque
 * ImageView and adds it to the fragment's preview root at the matching segmentation region. Region
 * coordinates are scaled from the segmentation width to the preview root's current width. Each
 * added view is also appended to fragment.pendingItems. Nothing is added when there are no bitmaps
 * or the segmentation width is not positive.
 */
package app.camera

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.welrerio.R
import kotlinx.coroutines.CoroutineScope

class GhostOverlayCoroutine(
    private val captureData: InternalNewsResponse,
    private val fragment: CyleTixFragment
) {
    private suspend fun CoroutineScope.invoke() {
        val bitmaps = captureData.bitmaps
        val width = captureData.segmentation.width
        val regions = captureData.segmentation.regions
        if (bitmaps.isEmpty()) return
        val binding = fragment.binding!!
        val previewRoot = binding.previewRoot
        // Scale maps segmentation pixels to preview pixels; e.g. a 1080-wide preview and a
        // 2160-wide segmentation give 0.5. A width of zero or less returns here, before any
        // division.
        val scale: Float = if (width <= 0) return
        else {
            previewRoot.width / width.toFloat()
        }
        for ((index, croppedPage) in bitmaps.withIndex()) {
            // Regions are read by the bitmap's index, so regions needs at least as many entries as
            // bitmaps or this throws.
            val physio = regions[index].scale(scale)
            val previewBitmap = Bitmap.createBitmap(
                croppedPage.width, croppedPage.height, Bitmap.Config.ARGB_8888
            )
            val paint = Paint()
            val color = ContextCompat.getColor(fragment.binding!!.root.context, R.color.blue_3f9eee)
            // OVERLAY blends the color resource into the page, tinting it while keeping its light
            // and dark areas.
            paint.setColorFilter(PorterDuffColorFilter(color, PorterDuff.Mode.OVERLAY))
            val canvas = Canvas(previewBitmap)
            canvas.drawBitmap(croppedPage, 0f, 0f, paint)

            val cropImageImageView = ImageView(fragment.binding!!.root.context).apply {
                setImageBitmap(previewBitmap)
                alpha = .4f
            }
            // The rect is centred on the scaled region centre and sized to the page scaled by the
            // same factor; e.g. a 400-pixel-wide page at 0.5 spans 100 on each side of center.x.
            // Halving with integers can lose one pixel on odd sizes.
            val rect = Rect(
                physio.center.x - (croppedPage.width * scale).toInt() / 2,
                physio.center.y - (croppedPage.height * scale).toInt() / 2,
                physio.center.x + (croppedPage.width * scale).toInt() / 2,
                physio.center.y + (croppedPage.height * scale).toInt() / 2,
            )
            // The margins place the view's top-left corner at the rect's top-left inside the
            // FrameLayout.
            val layoutParams = FrameLayout.LayoutParams(rect.width(), rect.height()).apply {
                leftMargin = rect.left
                topMargin = rect.top
                gravity = Gravity.TOP
            }
            previewRoot.addView(cropImageImageView, layoutParams)
            fragment.pendingItems.add(cropImageImageView)
        }
    }
}
