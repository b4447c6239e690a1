/*
 * Plays a two-part label transition, flip or fade, by inflating two animator sets from XML
 * resources and starting them one right after the other, one set on each of the two given labels.
 * Fresh sets are inflated on every call, so no animator is shared between runs. Only the set on
 * the back label carries the caller's callbacks, so onStart, onEnd and onCancel follow that set
 * alone; the set on the front label runs without a listener.
 */
package app.ocr

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.content.Context
import android.widget.TextView
import com.welrerio.R

object CaptureSideLabelAnimator {
    /**
     * The back label gets the flip-in resource and the front label the flip-out resource, and both
     * sets are started within the same call.
     */
    fun startFlipAnimation(
        context: Context,
        nextSideFrontLabel: TextView,
        nextSideBackLabel: TextView,
        onStart: () -> Any?,
        onEnd: () -> Any?,
        onCancel: () -> Any?
    ) {
        (AnimatorInflater.loadAnimator(context, R.animator.capture_side_label_flip_left_in) as AnimatorSet).apply {
            setTarget(nextSideBackLabel)
            // Callback return values are discarded, and repeat events are ignored.
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    onEnd.invoke()
                }

                override fun onAnimationCancel(animation: Animator) {
                    onCancel.invoke()
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                    onStart.invoke()
                }
            })
        }.start()
        (AnimatorInflater.loadAnimator(context, R.animator.capture_side_label_flip_left_out) as AnimatorSet).apply {
            setTarget(nextSideFrontLabel)
        }.start()
    }

    /**
     * Same structure as the flip, but here the back label takes the fade-out resource and the
     * front label the fade-in resource.
     */
    fun startFadeAnimation(
        context: Context,
        nextSideFrontLabel: TextView,
        nextSideBackLabel: TextView,
        onStart: () -> Any?,
        onEnd: () -> Any?,
        onCancel: () -> Any?
    ) {
        (AnimatorInflater.loadAnimator(context, R.animator.capture_side_label_fade_out) as AnimatorSet).apply {
            setTarget(nextSideBackLabel)
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    onEnd.invoke()
                }

                override fun onAnimationCancel(animation: Animator) {
                    onCancel.invoke()
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                    onStart.invoke()
                }
            })
        }.start()
        (AnimatorInflater.loadAnimator(context, R.animator.capture_side_label_fade_in) as AnimatorSet).apply {
            setTarget(nextSideFrontLabel)
        }.start()
    }
}
