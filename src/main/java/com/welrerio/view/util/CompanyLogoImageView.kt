/*
 * Shows a company logo over a placeholder, in a rectangular or circular frame chosen once from a
 * styled attribute. The constructor reads paddings and the shape, then stacks two full-size image
 * views. The gray-tinted placeholder sits below and the white-backed logo view sits above it.
 * loadLogo asks ImageLoader for the logo, with a circle crop when the shape is circular, and the
 * Glide target switches visibility between the two views. A successful load shows the logo, and a
 * failed or cleared load shows the placeholder. CircleCrop draws the fitted source inside a circle
 * on a square bitmap.
 */
package com.welrerio.view.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.request.RequestOptions
import com.welrerio.R
import com.welrerio.domain.entity.CompanyId
import com.bumptech.glide.request.target.ImageViewTarget
import app.toolbar.setColorFilterWithMode
import app.image.ImageLoader
import java.nio.charset.Charset
import java.security.MessageDigest
import kotlin.math.max
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

class CompanyLogoImageView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {
    private val placeholderImage: ImageView = ImageView(context)
    private val logoImage: ImageView = ImageView(context)

    private var shape: LogoShape = LogoShape.RECTANGLE

    init {
        // Attributes are read by index from the CompanyLogoImageView styleable. The TypedArray is
        // recycled in finally, even when a lookup throws.
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.CompanyLogoImageView, 0, 0)
        try {
            val imageBorderSmall = a.getDimension(0, 0f).toInt()
            placeholderImage.setPadding(imageBorderSmall, imageBorderSmall, imageBorderSmall, imageBorderSmall)
            val logoImageBorderSmall = a.getDimension(2, 0f).toInt()
            logoImage.setPadding(logoImageBorderSmall, logoImageBorderSmall, logoImageBorderSmall, logoImageBorderSmall)
            val viewBorderSmall = a.getDimension(1, 0f).toInt()
            setPadding(viewBorderSmall, viewBorderSmall, viewBorderSmall, viewBorderSmall)
            val shape = a.getInt(3, 0)
            // A missing attribute gives 0, the first LogoShape entry. A value outside the entries
            // range throws IndexOutOfBoundsException and the view fails to construct.
            val logoShape = LogoShape.entries[shape]
            this.shape = logoShape

            placeholderImage.setImageResource(R.drawable.ic_company_empty)
            placeholderImage.setBackgroundResource(
                when (logoShape) {
                    LogoShape.RECTANGLE -> R.drawable.bg_ic_company_rectangle
                    LogoShape.CIRCLE -> R.drawable.bg_ic_company_circle
                }
            )
            // The same shape background is tinted light gray for the placeholder and white for the
            // logo, using SRC_ATOP so only the drawn shape takes the color.
            placeholderImage.background.setColorFilterWithMode(androidx.core.content.ContextCompat.getColor(context, R.color.gray_e9e9e9), PorterDuff.Mode.SRC_ATOP)
            addView(placeholderImage, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)

            logoImage.setBackgroundResource(
                when (logoShape) {
                    LogoShape.RECTANGLE -> R.drawable.bg_ic_company_rectangle
                    LogoShape.CIRCLE -> R.drawable.bg_ic_company_circle
                }
            )
            logoImage.background.setColorFilterWithMode(androidx.core.content.ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.SRC_ATOP)
            // The logo view is added second, so it draws on top of the placeholder within this
            // FrameLayout.
            addView(logoImage, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        } finally {
            a.recycle()
        }
    }

    fun loadLogo(imageLoader: ImageLoader, companyId: CompanyId) {
        // shape is fixed in the constructor, so every load from this view uses the same options.
        val requestOptions = when (shape) {
            LogoShape.RECTANGLE -> RequestOptions()
            LogoShape.CIRCLE -> RequestOptions().transform(CircleCrop())
        }
        val requestBuilder = imageLoader.loadCompanyLogo(companyId)
            .apply(requestOptions)
        requestBuilder.into(object : ImageViewTarget<Drawable>(logoImage) {
            override fun setResource(resource: Drawable?) {
                setEmpty(false)
                // Show the drawable; ImageViewTarget keeps it running when it is animated
                view.setImageDrawable(resource)
            }

            override fun onLoadFailed(drawable: Drawable?) {
                setEmpty(true)
                super.onLoadFailed(drawable)
            }

            // This runs when Glide clears the request, for example before another load into the
            // same view. The placeholder then shows instead of an empty logo view.
            override fun onLoadCleared(drawable: Drawable?) {
                setEmpty(true)
                super.onLoadCleared(drawable)
            }
        })
    }

    /**
     * Uses INVISIBLE rather than GONE so the hidden view keeps its place in the layout and the
     * frame's size does not change.
     */
    private fun setEmpty(value: Boolean) {
        if (value) {
            placeholderImage.visibility = View.VISIBLE
            logoImage.visibility = View.INVISIBLE
        } else {
            placeholderImage.visibility = View.INVISIBLE
            logoImage.visibility = View.VISIBLE
        }
    }

    /**
     * Instead of cropping, the whole source is scaled to fit inside a square of the larger output
     * side and then masked to a circle.
     */
    class CircleCrop(
    ) : BitmapTransformation() {

        override fun updateDiskCacheKey(messageDigest: MessageDigest) {
            messageDigest.update(ID_BYTES)
        }

        override fun transform(
            pool: BitmapPool,
            toTransform: Bitmap,
            outWidth: Int,
            outHeight: Int
        ): Bitmap {
            val srcWidth = toTransform.width
            val srcHeight = toTransform.height
            // The longer source side is scaled to the output side. For a 200x100 source into
            // 80x80: the scale is 0.4, edge is 80 and center is 40. dValue is 100*0.4/2 = 20, so
            // dRect is (0, 20, 80, 60).
            val scaleToFitCenterScale = if (srcWidth >= srcHeight) {
                outWidth / srcWidth.toFloat()
            } else {
                outHeight / srcHeight.toFloat()
            }
            val edge = max(outWidth, outHeight)

            val center = edge / 2f

            val dRect = if (srcWidth >= srcHeight) {
                val dValue = srcHeight * scaleToFitCenterScale / 2f
                RectF(0f, center - dValue, edge.toFloat(), center + dValue)
            } else {
                val dValue = srcWidth * scaleToFitCenterScale / 2f
                RectF(center - dValue, 0f, center + dValue, edge.toFloat())
            }

            val result = Bitmap.createBitmap(edge, edge, Bitmap.Config.ARGB_8888)

            val circlePaint = Paint()
            circlePaint.color = Color.WHITE
            val imagePaint = Paint(Paint.ANTI_ALIAS_FLAG)
            // SRC_IN keeps image pixels only where the white circle was already drawn. The circle
            // must therefore be drawn before the bitmap.
            imagePaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)

            val canvas = Canvas(result)
            canvas.drawCircle(center, center, center, circlePaint)
            canvas.drawBitmap(toTransform, null, dRect, imagePaint)
            // Detaches the canvas from the result before the bitmap is returned.
            canvas.setBitmap(null)
            return result
        }

        /**
         * Every CircleCrop is equal and hashes alike, matching the fixed disk-cache key. Glide can
         * therefore reuse cached results across instances.
         */
        override fun equals(other: Any?): Boolean {
            return other is CircleCrop
        }

        override fun hashCode(): Int {
            return 1310994647
        }

        companion object {
            private const val ID = "com.welrerio.view.util.CompanyLogoImageCircleCrop"
            private val ID_BYTES = ID.toByteArray(Charset.forName("UTF-8"))
        }
    }
}
