/*
 * Sets the given view to GONE when an animation ends, so it no longer takes layout space; start
 * and repeat do nothing.
 */
package app.camera

import android.view.View
import android.view.animation.Animation

internal class HideOnAnimationEndListener(private val view: View) : Animation.AnimationListener {
    override fun onAnimationEnd(animation: Animation) {
        view.visibility = View.GONE
    }

    override fun onAnimationStart(animation: Animation) {
    }

    override fun onAnimationRepeat(animation: Animation) {
    }
}
