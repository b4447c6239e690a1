/*
 * Shows or hides a toolbar around an animation. With rev false the toolbar becomes visible when
 * the animation starts; with rev true it is set to GONE when the animation ends.
 */
package app.dialog

import android.animation.Animator
import android.view.View
import androidx.appcompat.widget.Toolbar

class ToolbarVisibilityListener(
    val toolbar: Toolbar,
    val rev: Boolean
) : Animator.AnimatorListener {
    /**
     * Repeats and cancels change no visibility.
     */
    override fun onAnimationRepeat(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        if (rev) {
            toolbar.visibility = View.GONE
        }
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationStart(animation: Animator) {
        if (!rev) {
            toolbar.visibility = View.VISIBLE
        }
    }
}
