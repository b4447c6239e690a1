package app.ui.common

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.View
import app.dispatch.LazyActionA

/**
 * Fades [view] in and out. The 300 ms alpha animator is built on first use (app.dispatch.LazyActionA,
 * case 9); the view is shown when a fade starts and taken out of the layout when it faded out.
 */
class FadeViewAnimator(val view: View) {

    private val animator: ObjectAnimator by lazy { LazyActionA(9, this).invoke() as ObjectAnimator }

    fun fadeIn() {
        animator.cancel()
        animator.setFloatValues(view.alpha, 1f)
        animator.start()
    }

    fun fadeOut() {
        animator.cancel()
        animator.setFloatValues(view.alpha, 0f)
        animator.start()
    }

    class Listener(private val fade: FadeViewAnimator) : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
            fade.view.visibility = View.VISIBLE
        }

        override fun onAnimationEnd(animation: Animator) {
            if (fade.view.alpha == 0f) fade.view.visibility = View.GONE
        }
    }
}
