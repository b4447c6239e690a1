/*
 * A follow button made of an icon and a label, inflated into this FrameLayout. Setting title,
 * iconRes or tintRes writes straight through to the child views.
 */
package com.welrerio.feature.companydetail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import databinding.CompanyFollowButtonBinding
import viewmodel.CompanyFollowButtonViewModel

class CompanyFollowButton : FrameLayout {

    var viewModel: CompanyFollowButtonViewModel? = null

    /**
     * Inflated with attachToRoot true, so the icon and text views become children of this layout
     * while it is constructed.
     */
    val binding = CompanyFollowButtonBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /** The label shown on the button. */
    @StringRes
    var title: Int = 0
        set(value) {
            // The initial 0 never runs this setter, so the label keeps its layout text until a
            // real string resource is assigned.
            field = value
            binding.textView.setText(value)
        }

    /** The icon before the label. */
    @DrawableRes
    var iconRes: Int = 0
        set(value) {
            field = value
            binding.iconView.setImageResource(value)
        }

    /** The colour of the icon and the label. */
    @ColorRes
    var tintRes: Int = 0
        set(value) {
            field = value
            // One resolved colour tints both the icon and the label.
            val color = ContextCompat.getColor(context, value)
            binding.iconView.setColorFilter(color)
            binding.textView.setTextColor(color)
        }
}
