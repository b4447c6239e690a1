/*
 * Bridges an Animator to a suspended coroutine. When the animation ends or is cancelled, the
 * listener detaches itself from the animator and resumes the continuation, so the caller can
 * suspend until the animation finishes.
 */
package app.ocr

import android.animation.Animator
import android.animation.ObjectAnimator
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class ContinuationAnimatorListener(
    private val animator: ObjectAnimator,
    private val continuation: CancellableContinuation<Unit>
) : Animator.AnimatorListener {

    override fun onAnimationCancel(animation: Animator) {
        animator.removeListener(this)
        continuation.resume(Unit)
    }

    override fun onAnimationEnd(animation: Animator) {
        animator.removeListener(this)
        continuation.resume(Unit)
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }

}
