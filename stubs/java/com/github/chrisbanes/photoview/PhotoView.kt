// Stand-in for PhotoView (com.github.chrisbanes:PhotoView), which no registry here serves: an
// ImageView whose zoom is its scaleX/scaleY, kept between the minimum and maximum scale.
package com.github.chrisbanes.photoview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

open class PhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatImageView(context, attrs) {
    private var minimumScale = 1f
    private var mediumScale = 1.75f
    private var maximumScale = 3f

    fun setMinimumScale(scale: Float) { minimumScale = scale }
    fun setMediumScale(scale: Float) { mediumScale = scale }
    fun setMaximumScale(scale: Float) { maximumScale = scale }

    fun getScale(): Float = scaleX

    fun setScale(scale: Float) {
        val s = scale.coerceIn(minimumScale, maxOf(minimumScale, maximumScale))
        scaleX = s
        scaleY = s
    }
}
