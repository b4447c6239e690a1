/*
 * A view group that holds a front and a back image view, both measured to the same size: each
 * takes half the width left after padding and a 12 dp gap, with a height of 0.63 times that width.
 * When the back image is visible, the two images sit at the left and right edges, swapped in
 * right-to-left layouts. Otherwise only the front image is placed, centered. The binder picks the
 * file to show for a view model and loads it with the OCR rotation angle.
 */
package com.welrerio.feature.cyletix

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.welrerio.R
import app.ocr.CapturedTelvaViaLanguageViewModel
import app.ocr.CapturedTelvaViaViewModel
import app.ocr.loadImage

class CapturedTelvaViaImagesLayout(context: Context, attrs: AttributeSet) :
    ViewGroup(context, attrs) {

    object ImageBinder {

        @JvmStatic
        fun bindImage(
            imageView: ImageView,
            viewModel: CapturedTelvaViaLanguageViewModel,
            cropSettings: CapturedTelvaViaViewModel.CropSettingsHolder?
        ) {
            // The original file is used only when crop settings are given and they ask for it;
            // originalFilePath must then be non-null, or requireNotNull throws
            // IllegalArgumentException.
            val imagePath = if (cropSettings != null && cropSettings.cropSettings.useOriginalImage()) {
                requireNotNull(viewModel.originalFilePath)
            } else {
                viewModel.filePath
            }
            // This is null when there is no OCR result, and it is passed on to loadImage as is.
            val rotationAngle = viewModel.ocrResult?.rotationAngle
            imageView.loadImage(imagePath, viewModel.isAll, rotationAngle, true)
        }
    }

    /**
     * The gap between the two images in pixels, for example 36 px at density 3.
     */
    private val spacing: Float = 12 * resources.displayMetrics.density

    /**
     * Both images are inflated from the same layout without being attached, so the init block adds
     * them itself in a fixed order.
     */
    private val frontImage: ImageView =
        LayoutInflater.from(context)
            .inflate(R.layout.view_captured_telvavia_image, this, false) as ImageView
    private val backImage: ImageView =
        LayoutInflater.from(context)
            .inflate(R.layout.view_captured_telvavia_image, this, false) as ImageView

    init {
        addView(frontImage)
        addView(backImage)
    }

    /**
     * Write-only: the getter returns null, not the listener that was set.
     */
    var frontImageClickListener: View.OnClickListener?
        get() = null
        set(value) {
            frontImage.setOnClickListener(value)
        }

    var backImageClickListener: View.OnClickListener?
        get() = null
        set(value) {
            backImage.setOnClickListener(value)
        }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Left and right are screen sides, so start and end padding swap roles in right-to-left
        // layouts.
        val isLtr = resources.configuration.layoutDirection != View.LAYOUT_DIRECTION_RTL
        val paddingLeft = if (isLtr) paddingStart else paddingEnd
        val paddingRight = if (isLtr) paddingEnd else paddingStart
        val width = r - l - paddingLeft - paddingRight
        val top = paddingTop
        val right = width + paddingLeft
        // The back image's visibility drives both measuring and layout; when it is not visible,
        // the back image is neither measured nor placed.
        if (backImage.visibility == View.VISIBLE) {
            val leftImage = if (isLtr) frontImage else backImage
            val rightImage = if (isLtr) backImage else frontImage
            leftImage.layout(
                paddingLeft,
                top,
                paddingLeft + leftImage.measuredWidth,
                top + leftImage.measuredHeight
            )
            rightImage.layout(
                right - rightImage.measuredWidth,
                top,
                right,
                top + rightImage.measuredHeight
            )
        } else {
            // Only the front image is shown, centered horizontally.
            val center = (right + paddingLeft) / 2.0f
            // For example, with no padding and a width of 1000, the center is 500; an image 494
            // wide is placed from 253 to 747.
            val halfWidth = frontImage.measuredWidth / 2.0f
            frontImage.layout(
                (center - halfWidth).toInt(),
                top,
                (center + halfWidth).toInt(),
                top + frontImage.measuredHeight
            )
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val availableWidth = widthSize - paddingStart - paddingEnd
        // For example, a width of 1080 px with no padding and a 36 px gap gives (1080 - 36) / 2 =
        // 522 px per image.
        val width = ((availableWidth - spacing) / 2).toInt()
        val imageWidthSize = if (widthMode == MeasureSpec.UNSPECIFIED) {
            width
        } else {
            // The image width is capped at the given size only when the parent sets a bound.
            width.coerceAtMost(widthSize)
        }

        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        // The height follows the width: 522 × 0.63 = 328 px.
        val height = (imageWidthSize * 0.63).toInt()
        val imageHeightSize = if (heightMode == MeasureSpec.UNSPECIFIED) {
            height
        } else {
            height.coerceAtMost(heightSize)
        }

        // Both images get the same exact size, so onLayout can rely on their measured width and
        // height.
        val imageWidthSpec = MeasureSpec.makeMeasureSpec(imageWidthSize, MeasureSpec.EXACTLY)
        val imageHeightSpec = MeasureSpec.makeMeasureSpec(imageHeightSize, MeasureSpec.EXACTLY)
        frontImage.measure(imageWidthSpec, imageHeightSpec)
        if (backImage.visibility == View.VISIBLE) {
            backImage.measure(imageWidthSpec, imageHeightSpec)
        }
        // The view always reports the full given width; its height is the image height plus the
        // vertical padding.
        setMeasuredDimension(
            widthSize,
            paddingTop + imageHeightSize + paddingBottom
        )
    }
}
