package viewfx

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Shows that a list row was tapped. */
object ClickEffects {
    private const val PRESS_MILLIS = 100L

    /**
     * Marks the tapped [view] of [holder]'s row as pressed; with [animate] the press stays for a
     * moment so it can be seen, otherwise it is released at once.
     */
    fun play(holder: RecyclerView.ViewHolder, view: View, animate: Boolean) {
        view.isPressed = true
        if (animate) {
            view.postDelayed({ view.isPressed = false }, PRESS_MILLIS)
        } else {
            view.isPressed = false
        }
    }
}
