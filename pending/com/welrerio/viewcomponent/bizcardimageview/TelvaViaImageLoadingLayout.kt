package com.welrerio.viewcomponent.bizcardimageview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import bizcardbinding.TelvaViaImageLoadingLayoutBinding
import com.welrerio.R

/**
 * Wraps a TelvaViaImageView together with a shimmer placeholder for the loading state.
 */
class TelvaViaImageLoadingLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs, 0) {

    private val binding =
        TelvaViaImageLoadingLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val a = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.TelvaViaImageLoadingLayout,
            0,
            0
        )
        try {
            // An unset drawable attribute yields null, which clears the image view's background.
            a.getDrawable(0)
                .also {
                    binding.telvaViaImageView.background = it
                }
        } finally {
            a.recycle()
        }
    }

    val telvaViaImageView: TelvaViaImageView
        get() = binding.telvaViaImageView

    fun setLoading(isLoading: Boolean) {
        // The flag and the shimmer are switched together, so the shimmer never keeps running after
        // loading ends.
        binding.isLoading = isLoading
        binding.shimmerContainer.shimmerView.run {
            if (isLoading) {
                startShimmer()
            } else {
                stopShimmer()
            }
        }
    }
}
