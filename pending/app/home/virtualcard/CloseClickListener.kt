/*
 * A click listener that sends every tap to the screen's onClose() and ignores the clicked view.
 */
package app.home.virtualcard

import android.view.View
import app.home.McScreen

class CloseClickListener(private val mainMcFragment: McScreen) : View.OnClickListener {
    override fun onClick(v: View) {
        mainMcFragment.onClose()
    }
}
