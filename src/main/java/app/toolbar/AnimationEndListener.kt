package app.toolbar

import android.view.animation.Animation
import android.view.animation.AnimationSet
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * Animation listener to detect the end of an animation.
 *
 * @property animationSet The animation set to which this listener is attached.
 * @property continuation The continuation to resume when the animation ends.
 */
class AnimationEndListener(
    private val animationSet: AnimationSet,
    private val continuation: CancellableContinuation<Unit>
) : Animation.AnimationListener {

    /**
     * Called when the animation ends. Resumes the continuation.
     *
     * @param animation The animation that ended.
     */
    override fun onAnimationEnd(animation: Animation) {
        // Clear the animation listener to prevent further callbacks.
        animationSet.setAnimationListener(null)

        // If the coroutine was already cancelled, this resume is ignored; resuming the same
        // continuation a second time would throw IllegalStateException.
        continuation.resume(Unit)
    }

    override fun onAnimationRepeat(animation: Animation) {
        // Do nothing.
    }

    override fun onAnimationStart(animation: Animation) {
        // Do nothing.
    }
}
