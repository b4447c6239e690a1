package com.welrerio.view.util.balloon

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * A balloon view (a hint pointing at a part of the screen); screens bind it from their layouts.
 * The companion shows and hides such a view, fading it when [animate] is true. [owner] is the
 * screen the balloon belongs to; [flags] is kept for callers that pass one and changes nothing.
 */
class Balloon @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val FADE_MILLIS = 200L

        @JvmStatic
        fun show(view: View, animate: Boolean, owner: Any?, flags: Int = 0) {
            view.visibility = View.VISIBLE
            if (animate) {
                view.alpha = 0f
                view.animate().alpha(1f).setDuration(FADE_MILLIS).start()
            } else {
                view.alpha = 1f
            }
        }

        @JvmStatic
        fun hide(view: View, animate: Boolean, owner: Any?, flags: Int = 0) {
            if (animate) {
                view.animate().alpha(0f).setDuration(FADE_MILLIS).withEndAction { view.visibility = View.GONE }.start()
            } else {
                view.visibility = View.GONE
            }
        }

        @JvmStatic
        fun dismiss(view: View, animate: Boolean, owner: Any?, flags: Int = 0) = hide(view, animate, owner, flags)
    }
}
