package app.contactlist2

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.delay

/**
 * Shows a balloon view and hides it again: a shown balloon hides when tapped, and the callback
 * given last runs once it has hidden. Its fade stops when [LifecycleOwner] of the view ends.
 */
class BalloonHelper {

    fun show(balloon: View, lifecycleOwner: LifecycleOwner, animate: Boolean, onHidden: () -> Unit) {
        balloon.setOnClickListener { hide(balloon, animate, onHidden) }
        lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) balloon.animate().cancel()
        })
        if (animate) {
            balloon.alpha = 0f
            balloon.visibility = View.VISIBLE
            balloon.animate().alpha(1f).setDuration(FADE_MILLIS)
        } else {
            balloon.alpha = 1f
            balloon.visibility = View.VISIBLE
        }
    }

    /**
     * Shows the balloon for [durationMillis], then hides it unless a tap hid it first; [onShown]
     * runs once it shows. Cancelling the caller's coroutine leaves the balloon as it is.
     */
    suspend fun showForDuration(
        balloon: View,
        lifecycleOwner: LifecycleOwner,
        durationMillis: Long,
        animate: Boolean,
        onShown: (() -> Unit)?,
        onHidden: () -> Unit,
    ) {
        show(balloon, lifecycleOwner, animate, onHidden)
        onShown?.invoke()
        delay(durationMillis)
        if (balloon.visibility == View.VISIBLE) hide(balloon, animate, onHidden)
    }

    private fun hide(balloon: View, animate: Boolean, onHidden: () -> Unit) {
        balloon.setOnClickListener(null)
        if (animate) {
            balloon.animate().alpha(0f).setDuration(FADE_MILLIS).withEndAction {
                balloon.visibility = View.GONE
                onHidden()
            }
        } else {
            balloon.visibility = View.GONE
            onHidden()
        }
    }

    private companion object {
        const val FADE_MILLIS = 200L
    }
}
