/*
 * A follow/following toggle button built from IconTextBinding, which is inflated straight into
 * this LinearLayout. setFollowing swaps the background, the label and the icon between the two
 * states. Callers must call it to put the button into either state.
 */
package com.welrerio.view.util

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.welrerio.R
import ui.binding.IconTextBinding

class FollowButton(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    private val binding = IconTextBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Both branches set the same text color. Each call rewrites the background, text and icon, so
     * the result depends only on the latest value.
     */
    fun setFollowing(following: Boolean) {
        when (following) {
            true -> {
                binding.backgroundView.background = context.getDrawable(R.drawable.bg_following_button)
                binding.textView.apply {
                    text = context.getString(R.string.common_following_text)
                    setTextColor(context.getColor(R.color.blue_action))
                }
                binding.iconView.setImageDrawable(context.getDrawable(R.drawable.ic_check_circle))
            }
            false -> {
                binding.backgroundView.background = context.getDrawable(R.drawable.bg_follow_button)
                binding.textView.apply {
                    text = context.getString(R.string.common_follow_text)
                    setTextColor(context.getColor(R.color.blue_action))
                }
                binding.iconView.setImageDrawable(context.getDrawable(R.drawable.ic_follow_user))
            }
        }
    }
}
