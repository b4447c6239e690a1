package app.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * Keeps [view]'s visibility in step with an alpha fade: a fade-in shows the view as it starts, a
 * fade-out ([fadingOut]) hides it once it ends.
 */
class ToolbarFadeListener(private val view: View, private val fadingOut: Boolean) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator) {
        if (!fadingOut) view.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animator) {
        if (fadingOut) view.visibility = View.GONE
    }
}
