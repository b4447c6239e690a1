package com.welrerio.feature.camera.common

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.animation.AlphaAnimation
import android.widget.FrameLayout
import android.widget.TextView
import app.ocr.GuideAnimationListener

/**
 * The camera screens' guide text: shown at once, hidden with a fade after which
 * [GuideAnimationListener] makes it GONE. [animating] is true while that fade runs.
 */
class DisappearingGuideTextLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    var animating = false

    /** The visibility last asked for; a running fade-out already counts as hidden. */
    var visible = true

    /** The fade that hides the text; callers cancel and reset it to hide the text at once. */
    val fadeOutAnimation = AlphaAnimation(1f, 0f).apply {
        duration = FADE_OUT_MILLIS
        setAnimationListener(GuideAnimationListener(this@DisappearingGuideTextLayout))
    }

    private val messageView = TextView(context).also {
        it.gravity = Gravity.CENTER
        addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun setMessageText(text: CharSequence?) {
        messageView.text = text
    }

    fun setAnimatedVisibility(visible: Boolean) {
        this.visible = visible
        if (visible) {
            clearAnimation()
            animating = false
            visibility = VISIBLE
        } else if (visibility == VISIBLE && !animating) {
            startAnimation(fadeOutAnimation)
        }
    }

    private companion object {
        const val FADE_OUT_MILLIS = 300L
    }
}
