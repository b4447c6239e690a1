/*
 * Coach-mark overlay that inflates its own layout into itself and shows or hides it, fading in
 * over 200 ms on show and disappearing at once on hide.
 */
package com.welrerio.legacy.presentation.capture.camera

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.FrameLayout
import com.welrerio.R

class CameraCoachMarkLayout(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs, 0) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_camera_coach_mark, this, true)
    }

    /**
     * Showing restarts the fade from fully transparent even when the view is already visible.
     * Hiding sets GONE without animation, so the view stops taking layout space.
     */
    fun setAnimatedVisibility(visible: Boolean) {
        if (visible) {
            val anim: Animation = AlphaAnimation(0f, 1f).apply {
                duration = 200
                interpolator = AccelerateInterpolator()
            }
            visibility = VISIBLE
            startAnimation(anim)
        } else {
            visibility = GONE
        }
    }
}
